/*
 * Binds a sticker detail layout with an image and an edit button to a ZendeLixViewModel (id 9) and
 * a StickerViewModel (id 7). The sticker view model's liveData is observed in slot 0. When that
 * data, the sticker view model or a full rebind is dirty, executeBindings loads the sticker's
 * local URI into the image view. A click on the button passes the current sticker value to
 * editSticker on the ZendeLixViewModel, and both models are read when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Sticker;
import image.ImageBindings;
import itembinding.BaseItemBinding;
import app.meme.ZendeLixViewModel;
import app.meme.StickerViewModel;
import app.viewmodel.BaseViewModel;

public final class StickerDetailBinding extends BaseItemBinding implements ClickListener.ClickHandler {

    /**
     * Places the to_top view at index 3 and the drag view at index 4; the constructor passes both
     * to BaseItemBinding.
     */
    public static final SparseIntArray sViewsWithIds;
    public final PTImageView imageView;
    public final Button button;
    public final ClickListener mboundView3;
    // Dirty bits: 1 = sticker data, 2 = view model, 4 = sticker view model, 8 = full rebind.
    public long mDirtyFlags = -1L;

    public StickerDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 5 views are mapped: 0 root, 1 image, 2 button, and 3 and 4 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private StickerDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (PTImageView) bindings[4], (Button) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (PTImageView) bindings[1];
        this.imageView.setTag(null);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mboundView3 = new ClickListener(this, 1);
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 9 sets bit 2 and id 7 sets bit 4; each one notifies its own id and requests a rebind,
        // and any other id returns false.
        if (9 == variableId) {
            this.mViewModel = (ZendeLixViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        } else if (7 != variableId) {
            return false;
        } else {
            this.mStickerViewModel = (StickerViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        return true;
    }

    /**
     * Reached for slot 0; only fieldId 0 sets the sticker-data bit 1.
     */
    private boolean onChangeStickerViewModelLiveData(androidx.lifecycle.s liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeStickerViewModelLiveData((androidx.lifecycle.s) object, fieldId);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String localUri = null;
        LiveData data;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseViewModel stickerViewModel = (StickerViewModel) this.mStickerViewModel;
        // 13 = 1|4|8: the image depends on the LiveData, the sticker view model and a full rebind,
        // so setting only the ZendeLixViewModel (bit 2) does not reload it.
        long stickerFlags = 13 & dirtyFlags;
        if (stickerFlags != 0) {
            if (stickerViewModel != null) {
                data = stickerViewModel.liveData;
            } else {
                data = null;
            }
            updateLiveDataRegistration(0, data);
            // With no view model, no LiveData or no value, localUri stays null and loadImage is
            // still called with null.
            Sticker sticker = data != null ? (Sticker) data.getValue() : null;
            if (sticker != null) {
                localUri = sticker.getLocalUri();
            }
        }
        if (stickerFlags != 0) {
            ImageBindings.loadImage(this.imageView, localUri, null, null, null, null, null);
        }
        // The button's listener is attached only on a full rebind.
        if ((8 & dirtyFlags) != 0) {
            this.button.setOnClickListener(this.mboundView3);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ZendeLixViewModel viewModel = (ZendeLixViewModel) this.mViewModel;
        BaseViewModel stickerViewModel = (StickerViewModel) this.mStickerViewModel;
        // Both view models must be set; the sticker value itself can be null and is passed on as
        // it is.
        if ((viewModel != null ? 1 : 0) != 0 && (stickerViewModel != null ? 1 : 0) != 0) {
            LiveData liveData = stickerViewModel.liveData;
            if ((liveData != null ? 1 : 0) != 0) {
                viewModel.editSticker(getRoot().getContext(), (Sticker) liveData.getValue());
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.to_top, 3);
        sViewsWithIds.put(R.id.drag, 4);
    }
}
