/*
 * Binds a FrameLayout that holds a PTImageView and loads an image URL into it. setVariable stores
 * the URL under variable id 6, sets dirty bit 1 and requests a rebind. executeBindings takes a
 * copy of the flags, clears them, and calls ImageBindings.loadImage when bit 1 or the full-rebind
 * bit 2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import image.ImageBindings;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;

public final class ImageBinding extends BaseFrameBinding {
    public long dirtyFlags;
    public final FrameLayout imageContent;
    public final PTImageView imageView;
    public String url;

    public ImageBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1;
        // There are two slots: index 0 is the root frame and index 1 is the image view.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.imageContent = frameLayout;
        frameLayout.setTag(null);
        PTImageView ptImageView = (PTImageView) bindings[1];
        this.imageView = ptImageView;
        ptImageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 6 returns false and leaves url unchanged.
        if (6 != variableId) {
            return false;
        }
        this.url = (String) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared under the lock, so bits that a concurrent setVariable
        // sets after this point stay for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = (String) this.url;
        // Mask 3 covers bit 1 (url set) and bit 2 (invalidateAll). For example, the first pass
        // after construction has flags 2, so loadImage runs even while url is still null.
        if ((flags & 3) != 0) {
            ImageBindings.loadImage(this.imageView, str, Boolean.TRUE, null, null, 200, null);
        }
    }
}
