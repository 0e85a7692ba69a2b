/*
 * Wires a share panel's image buttons, preview image and action button to a share view model. Each
 * listener is a ClickListener built with this binding as handler and its own id, and onClick
 * switches on that id. Id 1 copies the model's link to the clipboard, and ids 2 to 7 call share
 * with a per-button code. The listeners are attached in executeBindings when bit 0x2 is set, which
 * invalidateAll sets at the end of construction.
 */
package app.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickListener
import app.share.LinkInfo
import app.share.ShareViewModel
import toast.Toasts
import com.lorsavo.pictool.R
import com.lorsavo.pictool.lib.widget.PTImageView

class LinkPanelBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    ButtonGridBinding(component, view, os[3] as PTImageView?, os[4] as PTImageView?,
        os[7] as PTImageView?, os[2] as PTImageView?, os[1] as Button?, os[5] as PTImageView?),
    ClickListener.ClickHandler {

    /**
     * Starts with all bits set; the init block's invalidateAll then overwrites it with 0x2.
     */
    private var mDirtyFlags: Long = -1

    val gridModel: ShareViewModel? get() = mGridModel

    override fun setGridModel(viewModel: ShareViewModel?) {
            mGridModel = viewModel
            synchronized(this) {
                // Bit 0x1 is recorded here, but executeBindings only tests 0x2.
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
        }
    private val mCallback6: ClickListener
    private val mCallback4: ClickListener
    private val mCallback5: ClickListener
    val previewImage: PTImageView

    /**
     * mapBindings fills 9 slots with no included layouts; slot 8 comes from sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View): this(
        component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds)
    )

    private val mCallback2: ClickListener
    private val mCallback3: ClickListener
    private val mCallback1: ClickListener
    private val mCallback7: ClickListener
    protected override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The pairings are imageOne to id 3 (share 7), imageTwo to 4 (share 10), imageThree to 7
        // (share 11), imageFour to 2 (share 8), actionButton to 1 (copy), previewImage to 6 (share
        // 9) and imageFive to 5 (share 12).
        if (dirtyFlags and 0x2L != 0L) {
            imageOne.setOnClickListener(mCallback3)
            imageTwo.setOnClickListener(mCallback4)
            imageThree.setOnClickListener(mCallback7)
            imageFour.setOnClickListener(mCallback2)
            actionButton.setOnClickListener(mCallback1)
            previewImage.setOnClickListener(mCallback6)
            imageFive.setOnClickListener(mCallback5)
        }
    }

    override fun onClick(viewId: Int, view: View) {
        when (viewId) {
            1 -> {
                // Without a model the click does nothing, and a null shareEntity also skips the
                // copy and the toast.
                val gridModel: ShareViewModel = this.gridModel ?: return
                val context = root.context
                val linkInfo: LinkInfo? = gridModel.shareEntity
                if (linkInfo != null) {
                    val clipboard: ClipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The link is put on the clipboard as plain text under the label "Copied
                    // Text", and a toast then shows the same link.
                    val clip: ClipData = ClipData.newPlainText("Copied Text", linkInfo.link)
                    clipboard.setPrimaryClip(clip)
                    Toasts.makeText(context, "Copied:" + linkInfo.link).show()
                }
            }
            // The model is read at click time, so a model set after binding is still used. With a
            // null model the click is a no-op.
            2 -> this.gridModel?.share(root.context, 8)
            3 -> this.gridModel?.share(root.context, 7)
            4 -> this.gridModel?.share(root.context, 10)
            5 -> this.gridModel?.share(root.context, 12)
            6 -> this.gridModel?.share(root.context, 9)
            7 -> this.gridModel?.share(root.context, 11)
            else -> {}
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            // This binding has no included layouts, so only its own flags are checked.
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        // No observable fields or LiveData are registered here, so every change notification is
        // declined.
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Variable id 13 goes to setGridModel; any other id returns false.
            13 -> setGridModel(variable as ShareViewModel?)
            else -> return false
        }
        return true
    }

    companion object {
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.linearLayout, 8)
        }
    }

    init {
        val linearLayout: LinearLayout = os.get(8) as LinearLayout
        this.imageOne.setTag(null)
        this.imageTwo.setTag(null)
        this.imageThree.setTag(null)
        this.imageFour.setTag(null)
        this.actionButton.setTag(null)
        (os.get(0) as ConstraintLayout).setTag(null)
        // previewImage is not passed to the superclass, so this binding takes it from slot 6
        // itself.
        this.previewImage = os.get(6) as PTImageView
        this.previewImage.setTag(null)
        this.imageFive.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Each callback's id must match a branch in onClick; an id without a branch falls through
        // to the empty else.
        mCallback6 = ClickListener(this, 6)
        mCallback4 = ClickListener(this, 4)
        mCallback5 = ClickListener(this, 5)
        mCallback2 = ClickListener(this, 2)
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback7 = ClickListener(this, 7)
        // Called last, after all callbacks are assigned, so the first executeBindings pass finds
        // them non-null.
        invalidateAll()
    }
}
