/*
 * Binds one sticker item to a frame that holds a static image view and a Lottie animation view. It
 * shows one view and hides the other, depending on whether the item's animated value equals 100.
 * setVariable stores the item, flags it dirty and asks for a rebind. executeBindings later takes
 * and clears the dirty bits under the lock, then pushes the image source, the animation URL and
 * both visibilities to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Sticker;

import image.ImageBindings;
import lottie.LottieBindingAdapter;

public final class StickerItemBinding4 extends AnimationBaseBinding {

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidate. The constructor's invalidateAll
     * replaces the initial -1 with 0x2 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public final PTImageView image;
    public final LottieAnimationView animation;

    public StickerItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private StickerItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.image = (PTImageView) bindings[1];
        this.image.setTag(null);
        this.animation = (LottieAnimationView) bindings[2];
        this.animation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops bit 0x1 but loses no work, because
                // executeBindings tests both bits through the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the item's variable id, and the same id is passed to notifyPropertyChanged. Any
        // other id returns false without touching state.
        if (6 == variableId) {
            this.mItem = (Sticker) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so changes inside a Sticker never schedule
        // a rebind. Only setVariable does.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setVariable that arrives
            // mid-pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Sticker item = (Sticker) this.mItem;
        long itemDirty = dirtyFlags & 0x3L;
        String itemImage = null;
        int itemAnimatedEqual100GoneVisible = 0;
        String itemImageUrl;
        int itemAnimatedEqual100VisibleGone;

        if (itemDirty != 0) {
                String imageUrl = null;
                int itemAnimated;
                if (item != null) {
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.animated
                    itemAnimated = item.getAnimated();
                } else {
                    // A null item counts as not animated. The pass then shows the image view with
                    // a null source and hides the animation with a null URL.
                    itemAnimated = 0;
                }

                // read item.animated == 100
                boolean itemAnimatedEqual100 = itemAnimated == 100;
            if(itemDirty != 0) {
                if(itemAnimatedEqual100) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read item.animated == 100 ? View.VISIBLE : View.GONE
                itemAnimatedEqual100VisibleGone = ((itemAnimatedEqual100) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.animated == 100 ? View.GONE : View.VISIBLE
                if (itemAnimatedEqual100) {
                    itemAnimatedEqual100GoneVisible = android.view.View.GONE;
                }
                itemImageUrl = imageUrl;
        } else {
            itemImageUrl = null;
            itemAnimatedEqual100VisibleGone = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.image.setVisibility(itemAnimatedEqual100GoneVisible);
            // Both sources are applied even to the hidden view. The image view gets the image
            // field and the animation view gets the imageUrl field.
            ImageBindings.loadImage(this.image, itemImage, Boolean.TRUE, null, null, 200, null);
            this.animation.setVisibility(itemAnimatedEqual100VisibleGone);
            LottieBindingAdapter.setAnimationUrl(this.animation, itemImageUrl);
        }
    }
}
