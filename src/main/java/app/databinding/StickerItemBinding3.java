/*
 * Binds a grid cell showing a sticker image to a Sticker (id 6) and a ZendeLixViewModel (id 9).
 * executeBindings derives the image's visibility and an animated-image flag from the sticker's
 * animated value, then loads its image URL. Tapping the image opens a StickerDialogFragment for
 * that sticker with the view model, then preloads the sticker's image URL with Glide using the
 * application context held by AppContextHolder. Nothing is observed, so the cell changes only when
 * setVariable or invalidateAll runs.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;

import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Sticker;
import appcontext.AppContextHolder;
import image.ImageBindings;
import itembinding.ElementBaseBinding;
import app.meme.ZendeLixViewModel;
import app.home.StickerDialogFragment;
import util.Utils;

import java.util.Objects;

public final class StickerItemBinding3 extends ElementBaseBinding implements ClickListener.ClickHandler {

    public final PTImageView imageView;
    public final ClickListener mboundView2;
    // Dirty bits: 1 = view model, 2 = sticker, 4 = full rebind.
    public long mDirtyFlags = -1L;

    public StickerItemBinding3(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Two views are mapped: the root ConstraintLayout at 0 and the image at 1.
        Object[] bindings = mapBindings(bindingComponent, view, 2, null, null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (PTImageView) bindings[1];
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mboundView2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 9 sets bit 1 and id 6 sets bit 2; other ids return false.
        if (9 == variableId) {
            this.mViewModel = (ZendeLixViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        } else if (6 != variableId) {
            return false;
        } else {
            this.mSticker = (Sticker) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Sticker sticker = (Sticker) this.mSticker;
        String url = null;
        // 6 = 2|4: only a sticker change or a full rebind touches the image; the view model (bit
        // 1) is read only on click.
        long stickerFlags = dirtyFlags & 6;
        int visible = 0;
        boolean isGif;
        int visibility;
        if (stickerFlags != 0) {
            int animated;
            if (sticker != null) {
                url = sticker.getImage();
                animated = sticker.getAnimated();
            } else {
                animated = 0;
            }
            // Worked cases: animated 1 gives a visible image with isGif true; 100 gives GONE with
            // isGif false; any other value, including 0 for a null sticker, gives a visible image
            // with isGif false.
            isGif = true;
            // An animated value of 100 hides the image.
            boolean isHidden = animated == 100;
            if (animated != 1) {
                isGif = false;
            }
            if (stickerFlags != 0) {
                dirtyFlags |= isHidden ? 16 : 8;
            }
            visibility = isHidden ? View.GONE : visible;
        } else {
            visibility = 0;
            isGif = false;
        }
        // The click listener is attached only on a full rebind.
        if ((4 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(this.mboundView2);
        }
        // Visibility is applied before the load, and loadImage also runs for a hidden or null
        // sticker, with a null url.
        if ((dirtyFlags & 6) != 0) {
            this.imageView.setVisibility(visibility);
            ImageBindings.loadImage(this.imageView, url, Boolean.TRUE, null, null, null, isGif);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ZendeLixViewModel viewModel = (ZendeLixViewModel) this.mViewModel;
        Sticker sticker = (Sticker) this.mSticker;
        // No view model means the click is ignored.
        if ((viewModel != null ? 1 : 0) != 0) {
            Context context = getRoot().getContext();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNull(context, "context");
            // Kotlin's checkNotNull throws a NullPointerException if the image is tapped before a
            // sticker has been set.
            Intrinsics.checkNotNull(sticker, "sticker");
            StickerDialogFragment.Companion companion = StickerDialogFragment.COMPANION;
            // The activity found from the view's context supplies the fragment manager; a null
            // result throws.
            androidx.fragment.app.FragmentActivity activity = Utils.getBaseActivity(context);
            Intrinsics.checkNotNull(activity, "activity");
            StickerDialogFragment stickerDetailsFragment = new StickerDialogFragment();
            // The sticker and view model are set on the dialog before show, so it has both when it
            // starts.
            stickerDetailsFragment.sticker = sticker;
            stickerDetailsFragment.viewModel = viewModel;
            FragmentManager manager = activity.getSupportFragmentManager();
            StickerDialogFragment.Companion companion2 = StickerDialogFragment.COMPANION;
            stickerDetailsFragment.show(manager, StickerDialogFragment.TAG);
            String str = sticker.getImageUrl();
            // A null image URL becomes an empty string before it is preloaded.
            if (str == null) {
                str = "";
            }
            Context appContext = AppContextHolder.context;
            // AppContextHolder.context must be set before any click; if it is null, this throws
            // UninitializedPropertyAccessException.
            if (appContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // Fetch the full image ahead of time.
            com.bumptech.glide.Glide.with(appContext).load(str).preload();
        }
    }
}
