/*
 * Wires three LinearLayout buttons to actions on a ProjectEditorViewModel: picking an image,
 * opening the text editor, or showing a sticker list dialog. Each button gets a ClickListener
 * carrying a source id, and onClick switches on that id. setSticker stores the view model and sets
 * bit 1, but executeBindings acts only on bit 2 from invalidateAll, which attaches the listeners.
 * The view model is read at click time rather than bound into views.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import callback.ClickListener;
import app.sticker.StickerDialogFragment;
import app.workshop.editor.ImageLoadCallback;
import app.workshop.editor.ProjectEditorViewModel;

import com.lorsavo.pictool.R;

import util.Utils;

public final class StickerPickerBinding extends StickerSetBaseBinding implements ClickListener.ClickHandler {

    public long pendingFlags;

    public StickerPickerBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.pendingFlags = -1L;

        // Four slots: 0 is the root LinearLayout, followed by groupOne, groupTwo and groupThree.
        Object[] objs = ViewDataBinding.mapBindings(component, root, ((int) 4), null, null);
        ((LinearLayout) objs[((int) 0)]).setTag(null);
        this.groupOne = ((LinearLayout) objs[((int) 1)]);
        this.groupOne.setTag(null);
        this.groupTwo = ((LinearLayout) objs[((int) 2)]);
        this.groupTwo.setTag(null);
        this.groupThree = ((LinearLayout) objs[((int) 3)]);
        this.groupThree.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids: listenerOne carries 2, listenerTwo carries 1 and listenerThree carries 3;
        // the names and ids differ, so read onClick by id.
        this.listenerOne = new ClickListener(this, ((int) 2));
        this.listenerTwo = new ClickListener(this, ((int) 1));
        this.listenerThree = new ClickListener(this, ((int) 3));
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = (long) 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        if (13 == variableId) {
            setSticker((ProjectEditorViewModel) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // The listeners depend on no variable, so they are set only on a full refresh. A tap on
        // groupOne reaches listenerTwo with id 1 and picks an image; groupTwo holds listenerOne,
        // id 2, which opens the text editor; groupThree holds listenerThree, id 3, which shows the
        // dialog.
        if (((dirtyFlags & 2) != 0)) {
            this.groupOne.setOnClickListener(this.listenerTwo);
            this.groupTwo.setOnClickListener(this.listenerOne);
            this.groupThree.setOnClickListener(this.listenerThree);
        }
    }

    @Override
    public final void setSticker(ProjectEditorViewModel vm) {
        this.sticker = vm;
        synchronized (this) {
            // executeBindings does not test bit 1, so a new view model leaves the views unchanged
            // and only affects later clicks.
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackSource) {
        ProjectEditorViewModel vm = this.sticker;
        // With no view model set, every click is ignored.
        if ((vm != null)) {
            if (sourceId == 1) {
                Context ctx = getRoot().getContext();
                vm.pickImage(ctx);
            } else if (sourceId == 2) {
                Context ctx = getRoot().getContext();
                // Passes null as the second argument to openTextEditor.
                vm.openTextEditor(ctx, null);
            } else if (sourceId == 3) {
                // shows the sticker list dialog and hands it the selection callback
                Context ctx = getRoot().getContext();
                FragmentActivity activity = Utils.getActivity(ctx);
                // Built from the same view model and context as the click, then assigned to the
                // dialog's onImagePicked after show is called.
                ImageLoadCallback callback = new ImageLoadCallback(vm, ctx);
                StickerDialogFragment fragment = new StickerDialogFragment();
                FragmentManager manager = activity.getSupportFragmentManager();
                // The tag StickerListFragment names the dialog in the fragment manager.
                fragment.show(manager, "StickerListFragment");
                fragment.onImagePicked = callback;
            }
        }
    }

    public final LinearLayout groupOne;

    public final LinearLayout groupThree;

    public final LinearLayout groupTwo;
    public final ClickListener listenerOne;
    public final ClickListener listenerThree;
    public final ClickListener listenerTwo;
}
