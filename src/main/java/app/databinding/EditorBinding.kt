/*
 * Binds a project editor view model to the editor screen: a banner container, a decoration
 * container that holds the project's image and text elements, and two included tool bars. Setters
 * and change callbacks OR bits into mDirtyFlags under a lock. executeBindings takes and clears
 * those bits, then redoes only the matching work. When the project LiveData or the view model
 * changes, the container's elements are reconciled against the project's element list. Creation
 * must end with invalidateAll so that the first pass runs every branch.
 */
package app.databinding

import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ads.BannerAds
import app.picker.PhotoPickerListener
import app.remote.RemoteConfigInit
import cn.g_2 as StickerElement
import app.text.TextElement
import app.viewmodel.StateLiveData
import app.workshop.editor.ProjectEditorViewModel
import com.lorsavo.pictool.BR
import com.lorsavo.pictool.R
import com.lorsavo.pictool.lib.widget.PTImageView
import com.lorsavo.pictool.model.Element
import com.lorsavo.pictool.model.Project
import com.lorsavo.pictool.workshop.widget.ImageElement
import com.whensunset.sticker.DecorationElement
import com.whensunset.sticker.DecorationElementContainerView
import com.whensunset.sticker.d_2

 class EditorBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : StickerLayoutBaseBinding(component,
    view,
    os[1] as FrameLayout?,
    os[4] as StickerSetBaseBinding?,
    os[2] as DecorationElementContainerView?,
    os[5] as FrameLayout?,
    os[3] as StickerEditBaseBinding?) {

    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x10. That
     * value still passes every mask executeBindings tests.
     */
    private var mDirtyFlags: Long = -1

    override fun setSticker(sticker: ProjectEditorViewModel?) {
            this.sticker = sticker
            synchronized(this) {
                // Bit 0x8 passes the 0x19 and 0x18 masks but not 0x10. A new view model therefore
                // resyncs elements and the tool bars without showing the banner again.
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(13)
            super.requestRebind()
        }

    /**
     * mapBindings fills 8 slots: 0 is the root, 3 and 4 are the included layouts, and 5 to 7 come
     * from sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view, ViewDataBinding.mapBindings(
        component, view, 8, sIncludes, sViewsWithIds))

    protected override fun executeBindings() {
        var dirtyFlags = 0L
        var sticker1Project: Project? = null
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that lands
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val sticker = this.sticker
        var stickerProjectLiveData: LiveData<*>? =
            null
        // Runs for a project LiveData change (0x1), a new view model (0x8) or a full invalidate
        // (0x10). When the view model is null, slot 0 is registered with null.
        if (dirtyFlags and 0x19L != 0L) {
            if (sticker != null) {
                stickerProjectLiveData = sticker.project
            }
            updateLiveDataRegistration(0, stickerProjectLiveData)
            if (stickerProjectLiveData != null) {
                sticker1Project = stickerProjectLiveData.value as Project?
            }
        }
        var mode = 0
        if (dirtyFlags and 0x10L != 0L) {
            val adModel = RemoteConfigInit.appConfig
            // If the remote config is null, the banner mode falls back to 0.
            mode = adModel?.bannerAdMode ?: 0
        }
        if (dirtyFlags and 0x10L != 0L) {
            BannerAds.showBanner(frameContainer, mode, null, true)
        }
        // The included bars are only re-given the view model on 0x8 or 0x10. A LiveData change
        // alone (0x1) skips this, because 0x1 and 0x18 is 0.
        if (dirtyFlags and 0x18L != 0L) {
            this.stickerList.setSticker(sticker)
            this.toolbar.setSticker(sticker)
        }
        if (dirtyFlags and 0x19L != 0L) {
            val decorationContainerView: DecorationElementContainerView = this.decorationContainer
            if (sticker1Project == null) {
                while (decorationContainerView.j.size > 0) {
                    decorationContainerView.c()
                }
            } else {
                // Sync the container's elements with the project's element list
                val elements: MutableList<Element> = ArrayList<Element>()
                // The project's list is copied because matched entries are removed from the copy.
                // Whatever remains afterwards is the set of elements that still need views.
                elements.addAll(sticker1Project.elements)
                // Removals are collected here and applied after the loop, so no removal runs while
                // getElementList() is being walked.
                val removeEntities: MutableSet<StickerElement> =
                    LinkedHashSet()
                for (decoration in decorationContainerView.getElementList()) {
                    val bind = decoration as DecorationElement
                    val pEntity = decoration.mElement
                    // For example, if the project holds A, B and C and the container shows A and
                    // D, then D is queued for removal, A is kept, and B and C remain in the copy
                    // to be created.
                    if (!elements.contains(decoration.mElement)) {
                        removeEntities.add(decoration)
                    } else {
                        elements.remove(pEntity)
                        // An existing view is only refreshed from its element when the element's
                        // changed flag is set.
                        if (pEntity.changed) {
                            bind.applyState(pEntity)
                        }
                    }
                }

                for (decoration in removeEntities) {
                    decorationContainerView.d(decoration)
                }
                for (element in elements) {
                    var newElement: DecorationElement? = null
                    // The element's origin width is multiplied by the container width; for
                    // example, 0.5 on a 1080-wide container gives 540.
                    val decorationWidth =
                        element.originWidth * decorationContainerView.getWidth()
                    val decorationHeight = element.originHeight * decorationContainerView.getWidth()
                    // Only the image and text types get a view. Any other type leaves newElement
                    // null and is skipped.
                    if (element.type == Element.TYPE_IMAGE) {
                        newElement = ImageElement(decorationWidth, decorationHeight)
                    } else if (element.type == Element.TYPE_TEXT) {
                        newElement = TextElement(decorationWidth, decorationHeight)
                    }

                    if (newElement != null) {
                        val tag = d_2.m
                        Log.i(tag, "addElement |||||||||| element:" + newElement)
                        if (decorationContainerView.j.contains(newElement)) {
                            Log.w(tag, "addElement element is added")
                        } else {
                            // Push existing elements back and put the new one in front
                            for (i in 0 until decorationContainerView.j.size) {
                                // Every existing element's mZIndex goes up by one before the new
                                // one takes 0, so indices 0, 1, 2 become 1, 2, 3.
                                decorationContainerView.j[i].mZIndex++
                            }
                            newElement.mZIndex = 0
                            newElement.setEditRect(decorationContainerView.b)
                            decorationContainerView.j.addFirst(newElement)
                            newElement.add(decorationContainerView)
                            decorationContainerView.b(PhotoPickerListener(newElement))
                            decorationContainerView.a()
                        }
                        // State is applied after the element has been added, and it is applied in
                        // both branches.
                        newElement.applyState(element)
                    }
                    if (newElement is ImageElement) {
                        // Each new element's own binding receives the view model under variable id
                        // 9.
                        newElement.mBinding.setVariable(9, sticker)
                    } else if (newElement is TextElement) {
                        newElement.mBinding.setVariable(9, sticker)
                    }
                }
                decorationContainerView.m()
            }
        }

        // The included bindings are executed after this binding's own work, so they see the view
        // model set above in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar)
        ViewDataBinding.executeBindingsOn(this.stickerList)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in either included binding also counts as pending for this screen.
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return if (stickerList.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 alone is enough for a full rebind, since it is part of every mask tested in
            // executeBindings.
            mDirtyFlags = 0x10
        }
        this.toolbar.invalidateAll()
        this.stickerList.invalidateAll()
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only slot 0 is registered in the code shown, in executeBindings, for the project
            // LiveData. A change there marks 0x1.
            0 -> return onChangeSticker(obj as StateLiveData<*>?, fieldId)
            1 -> return onChangeStickerList(obj as StickerSetBaseBinding?, fieldId)
            2 -> return onChangeToolbar(obj as StickerEditBaseBinding?, fieldId)
        }
        return false
    }

    private fun onChangeSticker(Sticker: StateLiveData<*>?, fieldId: Int): Boolean {
        // Only a BR._all notification marks the binding dirty. Any other field id returns false
        // and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeStickerList(StickerList: StickerSetBaseBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeToolbar(Toolbar: StickerEditBaseBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The owner is forwarded so that LiveData in the included layouts follow the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner)
        stickerList.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Variable id 13 is the same id that setSticker notifies with. Any other id is
            // rejected with false.
            13 -> setSticker(variable as ProjectEditorViewModel?)
            else -> return false
        }
        return true
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(8)
            // At root index 0, the two tool layouts are included into binding slots 3 and 4. Slot
            // 3 is cast to StickerEditBaseBinding and slot 4 to StickerSetBaseBinding.
            sIncludes.setIncludes(0, arrayOf("layout_top_tools", "layout_bottom_tools"),
                intArrayOf(3, 4),
                intArrayOf(R.layout.layout_top_tools, R.layout.layout_bottom_tools))
        }

        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.editor_view, 5)
            sViewsWithIds.put(R.id.background, 6)
            sViewsWithIds.put(R.id.loadingView, 7)
        }
    }

    init {
        val background: PTImageView = os[6] as PTImageView
        val loadingView: RelativeLayout = os[7] as RelativeLayout
        // Clearing tags on the bound views leaves the root's R.id.dataBinding tag as the link from
        // the view back to this binding.
        this.frameContainer.setTag(null)
        setContainedBinding(this.stickerList)
        this.decorationContainer.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        setContainedBinding(this.toolbar)
        view.setTag(R.id.dataBinding, this)
        // This schedules the first full binding pass, once every field above has been assigned.
        invalidateAll()
    }
}
