/*
 * Binds one banner item, a clickable image inside a frame. setVariable stores the handler or the
 * banner, marks a dirty bit and schedules a rebind. executeBindings then reloads the image from
 * the banner's URL and, on a full invalidation, attaches the shared click listener. Clicks reach
 * onClick, which reads the handler and banner current at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.lib.widget.PTImageView;

import image.ImageBindings;
import callback.ClickListener;

public final class BannerItemBinding extends TabsBaseBinding implements ClickListener.ClickHandler {

    /**
     * Bits: 0x1 handler, 0x2 banner, 0x4 full invalidation.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final FrameLayout container2;
    @NonNull
    public final PTImageView bannerImage;

    public final ClickListener clickListener;
    public BannerItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two slots, both found by binding tags: 0 is the frame and 1 is the image.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }
    private BannerItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.bannerImage = (PTImageView) bindings[1];
        this.bannerImage.setTag(null);
        this.container2 = (FrameLayout) bindings[0];
        this.container2.setTag(null);
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        // Built before invalidateAll so that the first bind pass can attach it to the image.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the handler and only sets 0x1, which no step of executeBindings tests, because
        // onClick looks the handler up at click time.
        if (13 == variableId) {
            this.handler = (app.home.BannerHandler) variable;

            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();        }
        else if (6 == variableId) {
            this.banner = (com.lorsavo.pictool.model.Banner) variable;

            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();        }
        else {
            // Unknown ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
            return variableSet;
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing replaces any earlier bits; 4 falls inside both masks
            // executeBindings tests, so everything is rebound.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs during the bind
        // marks work for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String bannerImageUrl = null;
        com.lorsavo.pictool.model.Banner banner = null;

        // 0x6 covers a banner change (0x2) or a full invalidation (0x4). Example: setting only the
        // banner gives flags 0x2, so the URL is read and the image reloaded, but the listener is
        // not attached again.
        if ((dirtyFlags & 0x6L) != 0) {


            // read banner
            banner = (com.lorsavo.pictool.model.Banner) this.banner;


            // A null banner leaves the URL null, and that null is still passed to loadImage.
            if (banner != null) {
                // read banner.imageUrl
                bannerImageUrl = banner.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.bannerImage.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindings.loadImage(this.bannerImage, bannerImageUrl, null, null, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg, View callbackArg1) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // banner
        com.lorsavo.pictool.model.Banner banner = (com.lorsavo.pictool.model.Banner) this.banner;
        // handler
        app.home.BannerHandler handler = (app.home.BannerHandler) this.handler;



        // With no handler set, the click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.handleBannerClick(getRoot().getContext(), banner);
        }
    }
}
