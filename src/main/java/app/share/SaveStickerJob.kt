package app.share

import com.lorsavo.pictool.model.Sticker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the local sticker file of a shared image and stores the sticker with it.
 */
class SaveStickerJob(
    private val sticker: Sticker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sticker.saveToLocal()) {
            sticker.saveToObjectBox()
        }
    }
}
