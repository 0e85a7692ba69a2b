/*
 * Acts on each bitmap change: a non-null bitmap shows a guide anchored on the controls layout over
 * the fragment's root view, but only while FlagStore holds no mark for
 * MattingKeys.mattingAddDeleteKey. A null bitmap does nothing.
 */
package matting

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.meme.MattingAddDeleteGuide
import app.meme.MattingKeys
import com.binioter.guideview.e_2
import flags.FlagStore
import util.Utils

class MattingGuideObserver(private val fragment: MattingFragment) : Observer<Bitmap?> {
    override fun onChanged(t: Bitmap?) {
        fragment.apply {
            if (t != null) {
                val target = mBinding.controlsLayout
                val root = mBinding.root as ViewGroup
                // The add/remove guide is shown only once
                if (!FlagStore.has(MattingKeys.mattingAddDeleteKey)) {
                    // The mark is set before the guide is built and shown, so a failure while
                    // showing still leaves the guide marked and it is not tried again.
                    FlagStore.mark(MattingKeys.mattingAddDeleteKey)
                    val guide = e_2()
                    guide.g(target)
                    guide.c(180)
                    guide.d(0)
                    guide.e(5)
                    guide.a(MattingAddDeleteGuide())
                    guide.b().c(Utils.getBaseActivity(context), root)
                }
            }
        }
    }

}
