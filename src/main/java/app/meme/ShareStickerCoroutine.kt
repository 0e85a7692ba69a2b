/*
 * Shares one sticker. It first saves the sticker locally through CoroutineHelpers.runWith on the
 * view model, then passes the base activity of the given context, the sticker and 11 to t_2.f.d.
 * ShareStickerCoroutine runs this as a suspend lambda.
 */
package app.meme

import android.content.Context
import com.lorsavo.pictool.model.Sticker
import com.facebook.appevents.t_2
import coroutine.CoroutineHelpers
import util.Utils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ZendeLixViewModel.shareSticker(context: Context, sticker: Sticker) {
    CoroutineHelpers.runWith(this) { saveSticker(sticker) }
    t_2.f.d(Utils.getBaseActivity(context), sticker, 11)
}

/**
 * Launched by the share button of one sticker.
 */
class ShareStickerCoroutine(
    private val viewModel: ZendeLixViewModel,
    private val context: Context,
    private val sticker: Sticker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shareSticker(context, sticker)
    }
}
