package app.meme

import android.content.Context
import app.share.ShareDialogFragment
import com.lorsavo.pictool.model.Meme
import util.baseActivity

suspend fun ZendeLixViewModel.shareMeme(context: Context, meme: Meme) {
    // Login is checked before the meme is saved or the dialog opens.
    this.requireLogin(context)
    meme.saveToLocal()
    ShareDialogFragment.FACTORY.newInstance(context.baseActivity, meme) {

    }
}
