/*
 * Binds a ToolItem to a thumbnail row: the item's icon resource is loaded through Glide into the
 * image view, and its label goes into the text view. setVariable stores the item and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings redraws both views when either bit is pending.
 * Nothing inside the item is observed, so later edits to its fields appear only after the item is
 * set again or the binding is invalidated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lorsavo.pictool.R;
import app.editing.ToolItem;

import image.ImageBindings;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import items.BaseItemBinding;

public final class ThumbnailItemBinding extends BaseItemBinding {

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. Both are read and cleared under
     * the lock on this object.
     */
    public long dirtyFlags = -1L;

    public ThumbnailItemBinding(DataBindingComponent bindingComponent, View view) {
        // The layout has three views in slots 0 to 2, and no map from id to slot is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ThumbnailItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view
                , (ImageView) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0]
        );

        ((ImageView) iconView).setTag(null);
        ((TextView) labelView).setTag(null);
        ((ConstraintLayout) rootLayout).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the variable id of item and matches notifyPropertyChanged(2). A value that is not a
        // ToolItem fails the cast.
        if (2 == variableId) {
            this.mItem = (ToolItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never anything to mark dirty here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemLabel = null;
        ToolItem item = (ToolItem) this.mItem;
        long itemChanged = dirtyFlags & 0x3L;
        int itemIconRes;

        // Example: setVariable(2, null) leaves the label null and the icon resource at 0. Both are
        // still pushed below, which clears the text.
        if (itemChanged != 0 && item != null) {
            // read item.label
            itemLabel = item.label;
            // read item.iconRes
            itemIconRes = item.iconRes;
        } else {
            itemIconRes = 0;
        }
        if (itemChanged != 0) {
            // The icon is loaded through the image-loading chain, with
            // ImageBindings.iconTransformation wrapped for WebpDrawable.
            ImageView typeImage = (ImageView) this.iconView;
            // Each pass starts a new Glide load into the same view, which replaces the previous
            // request. clearOnDetach clears the request when the view leaves the window.
            com.bumptech.glide.Glide.with(typeImage).load(itemIconRes)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(ImageBindings.iconTransformation)).into(typeImage)
                    .clearOnDetach();
            TextViewBindingAdapter.setText((TextView) labelView, itemLabel);
        }
    }
}
