package app.meme

import android.content.Context
import com.lorsavo.pictool.model.Sticker
import com.facebook.appevents.t_2
import ext.findActivity
import util.runInViewModel

suspend fun ZendeLixViewModel.shareSticker(context: Context, sticker: Sticker) {
    // Saving is requested before the sticker is handed on below.
    runInViewModel { saveSticker(sticker) }
    t_2.f.d(context.findActivity(), sticker, 11)
}
