/*
 * Binds one grid item to an image record. When the item changes, it sizes the image view to the
 * record's width and height and loads its web-format URL with a placeholder. A tap launches a
 * selection coroutine in the editor view model's scope. The item and view model arrive through
 * setVariable under ids 6 and 9 and are kept in inherited fields; setting either ORs a dirty bit
 * and requests a rebind.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import callback.ClickListener;
import coroutines.CoroutineLauncherKt;
import androidx.lifecycle.ViewModelKt;
import image.ImageBindings;
import layout.LayoutBindings;
import app.search.EditorViewModel;
import app.search.ItemSelectedCoroutine;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.web.model.PixabayImage;

public final class PixabayImageItemBinding extends ImageItemBinding implements ClickListener.Listener {
    public long mDirtyFlags = -1L;
    public final PTImageView imageView;
    public final ClickListener imageClickListener;

    public PixabayImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private PixabayImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (PTImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, so onClick never checks it.
        this.imageClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The item is read at tap time, so the coroutine gets whatever item is bound then; without
        // a view model the tap is ignored.
        EditorViewModel viewModel = (EditorViewModel) this.viewModel;
        PixabayImage item = (PixabayImage) this.item;
        if (viewModel != null) {
            Context context = getRoot().getContext();
            CoroutineLauncherKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ItemSelectedCoroutine(item, viewModel, context, null), 3);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PixabayImage item = (PixabayImage) this.item;
        // 0x2: item changed, 0x4: first binding pass
        long itemChanged = 0x6L & dirtyFlags;
        String ratio = null;
        String webformatURL;
        if (itemChanged != 0L) {
            int webformatHeight;
            int webformatWidth;
            if (item != null) {
                webformatHeight = item.getWebformatHeight();
                webformatURL = item.getWebformatURL();
                webformatWidth = item.getWebformatWidth();
            } else {
                // With no item the ratio is formatted from zeros and a null URL is passed on.
                webformatURL = null;
                webformatWidth = 0;
                webformatHeight = 0;
            }
            // The ratio text comes from a string resource filled with width, then height.
            ratio = imageView.getResources()
                    .getString(R.string.ratio_h, Integer.valueOf(webformatWidth), Integer.valueOf(webformatHeight));
        } else {
            webformatURL = null;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            imageView.setOnClickListener(imageClickListener);
        }
        if (itemChanged != 0L) {
            LayoutBindings.setDimensionRatio(imageView, ratio);
            ImageBindings.loadImage(imageView, webformatURL, Boolean.FALSE, R.drawable.ic_placeholder, null, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone attaches the listener on the first pass and, being in the 0x6 mask, also
            // sizes and loads the image.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            viewModel = (EditorViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            // Any id other than 9 or 6 returns false and leaves both fields unchanged.
            if (6 != variableId) {
                return false;
            }
            item = (PixabayImage) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
