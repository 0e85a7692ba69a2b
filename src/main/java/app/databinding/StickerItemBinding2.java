/*
 * Binds one sticker tile: a static image or a Lottie animation chosen by the sticker's animated
 * value, a row of action buttons, and a delete button shown only for local memes. Two setters and
 * a LiveData observer each set a dirty bit (0x2 sticker, 0x4 view model, 0x1 the view model's meme
 * changing), while invalidateAll sets 0x8. executeBindings snapshots and clears the bits and
 * reapplies only the views they cover. Five click listeners feed onClick, which reads the current
 * sticker and view model at tap time and acts through the view model.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import callback.ClickListener;
import coroutines.CoroutineLauncherKt;
import app.dialog.DialogFactory;
import androidx.lifecycle.ViewModelKt;
import image.ImageBindings;
import lottie.LottieBindingAdapter;
import app.meme.ZendeLixViewModel;
import app.meme.MemeListSheet;
import app.meme.StickerMoveOrSaveAction;
import app.meme.SaveStickerToGalleryAction;
import app.meme.MemeViewModel;
import app.meme.RemoveStickerAction;
import app.meme.ShareStickerCoroutine;
import util.Utils;
import app.viewmodel.StateLiveData;
import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;

public final class StickerItemBinding2 extends StickerItemBinding implements ClickListener.ClickHandler {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final PTImageView mboundView1;
    public final LottieAnimationView mboundView3;
    /**
     * mboundView4 to mboundView7 are the button views wired to click ids 2, 3, 4 and 5 in
     * executeBindings; mboundView1 takes id 1.
     */
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final LinearLayout mboundView6;
    public final LinearLayout mboundView7;
    // listeners
    public final ClickListener mCallback17;
    /**
     * Listener ids are mCallback13 = 1, mCallback14 = 2, mCallback15 = 3, mCallback16 = 4 and
     * mCallback17 = 5, each matching a case in onClick.
     */
    public final ClickListener mCallback14;
    public final ClickListener mCallback16;
    public final ClickListener mCallback15;
    public final ClickListener mCallback13;

    public StickerItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight view slots: the root at 0, the PTImageView at 2 handed to the superclass as iv,
        // and slots 1 and 3 to 7 kept here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private StickerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PTImageView) bindings[2]);
        this.iv.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (PTImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LottieAnimationView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback17 = new ClickListener(this, 5);
        mCallback14 = new ClickListener(this, 2);
        mCallback16 = new ClickListener(this, 4);
        mCallback15 = new ClickListener(this, 3);
        mCallback13 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Every case first checks the view model for null, so taps before setStickerViewModel do
        // nothing. The sticker is read at tap time and may be null.
        switch (sourceId) {
            case 1: {
                final ZendeLixViewModel stickerViewModel = this.mStickerViewModel;
                boolean stickerViewModelJavaLangObjectNull = false;
                stickerViewModelJavaLangObjectNull = (stickerViewModel) != (null);
                if (stickerViewModelJavaLangObjectNull) {
                    // This tap only calls j with Boolean.TRUE on loading2; the sticker is not
                    // read.
                    stickerViewModel.loading2.j(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                final ZendeLixViewModel stickerViewModel = this.mStickerViewModel;
                final Sticker sticker = this.mSticker;
                boolean stickerViewModelJavaLangObjectNull = false;
                stickerViewModelJavaLangObjectNull = (stickerViewModel) != (null);
                if (stickerViewModelJavaLangObjectNull) {
                    stickerViewModel.saveSticker(getRoot().getContext(), sticker);
                }
                break;
            }
            case 3: {
                final ZendeLixViewModel stickerViewModel = this.mStickerViewModel;
                final Sticker sticker = this.mSticker;
                boolean stickerViewModelJavaLangObjectNull = false;
                stickerViewModelJavaLangObjectNull = (stickerViewModel) != (null);
                if (stickerViewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    // loading2 gets Boolean.TRUE before the share coroutine is launched in the
                    // view model's viewModelScope, so the work is tied to that view model's
                    // lifetime rather than to this view.
                    stickerViewModel.loading2.j(Boolean.TRUE);
                    CoroutineLauncherKt.launch(ViewModelKt.getViewModelScope(stickerViewModel), null, 0,
                            new ShareStickerCoroutine(stickerViewModel, context, sticker, null), 3);
                }
                break;
            }
            case 4: {
                final ZendeLixViewModel stickerViewModel = this.mStickerViewModel;
                final Sticker sticker = this.mSticker;
                boolean stickerViewModelJavaLangObjectNull = false;
                stickerViewModelJavaLangObjectNull = (stickerViewModel) != (null);
                if (stickerViewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    stickerViewModel.loading2.j(Boolean.TRUE);
                    // The meme is the LiveData's current value. If it is null, nothing happens
                    // beyond the call on loading2.
                    Meme meme = stickerViewModel.meme.getValue();
                    if (meme != null) {
                        // stickers of the user's own local meme are moved, others are copied
                        boolean moveMode;
                        // Example: a meme that is both self and local gives move mode and the
                        // move_to title. A self but non-local meme, or a local one not marked
                        // self, gives save_to.
                        if (meme.isSelf() && meme.isLocal()) {
                            moveMode = true;
                        } else {
                            moveMode = false;
                        }
                        String title;
                        if (moveMode) {
                            title = context.getString(R.string.move_to);
                        } else {
                            title = context.getString(R.string.save_to);
                        }
                        // MemeViewModel is taken from the activity's provider, so the instance
                        // shared across that activity is the one asked to load before the sheet is
                        // shown.
                        new ViewModelProvider(Utils.getActivity(context)).get(MemeViewModel.class).load(context);
                        MemeListSheet.Companion.show(Utils.getActivity(context), title,
                                new StickerMoveOrSaveAction(moveMode, stickerViewModel, meme, sticker, context),
                                new SaveStickerToGalleryAction(sticker, stickerViewModel, context));
                    }
                }
                break;
            }
            case 5: {
                final ZendeLixViewModel stickerViewModel = this.mStickerViewModel;
                final Sticker sticker = this.mSticker;
                boolean stickerViewModelJavaLangObjectNull = false;
                stickerViewModelJavaLangObjectNull = (stickerViewModel) != (null);
                if (stickerViewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    stickerViewModel.loading2.j(Boolean.TRUE);
                    // This case only builds the confirm dialog and hands RemoveStickerAction to it
                    // as positiveAction rather than running it directly.
                    DialogModel dialog = new ConfirmDialogConfig();
                    String title = context.getString(R.string.delete);
                    dialog.title = title;
                    dialog.positiveAction = new RemoveStickerAction(stickerViewModel, sticker);
                    DialogFactory.createDialog(context, dialog);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take-and-clear under the lock, so bits set by a setter or a LiveData change during
            // this pass schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Sticker sticker = this.mSticker;
        final ZendeLixViewModel stickerViewModel = this.mStickerViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated10018 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated10025 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated133 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxvisibilityOnMemeValueIsLocal22 = 0;
        java.lang.String stickerImageUrl = null;
        java.lang.String stickerImage = null;

        // 0xa means the sticker changed (0x2) or everything was invalidated (0x8). A null sticker
        // reads as animated 0 with a null image and URL.
        if ((dirtyFlags & 0xaL) != 0) {
                // read sticker.getImageUrl()
                stickerImageUrl = (sticker != null) ? sticker.getImageUrl() : null;
                // read sticker.getAnimated()
                final int stickerAnimated = (sticker != null) ? sticker.getAnimated() : 0;
                // read sticker.getImage()
                stickerImage = (sticker != null) ? sticker.getImage() : null;
                // read sticker.getAnimated() == 100
                final boolean stickerAnimatedEquals100 = stickerAnimated == 100;
                // read sticker.getAnimated() == 1
                final boolean stickerAnimatedEquals1 = stickerAnimated == 1;

            if((dirtyFlags & 0xaL) != 0) {
                if(stickerAnimatedEquals100) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(stickerAnimatedEquals1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read sticker.getAnimated() == 100 ? View.INVISIBLE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated10018 = (stickerAnimatedEquals100) ? (View.INVISIBLE) : (View.VISIBLE);
            // read sticker.getAnimated() == 100 ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated10025 = (stickerAnimatedEquals100) ? (View.VISIBLE) : (View.GONE);
            // read sticker.getAnimated() == 1 ? View.GONE : View.VISIBLE
            androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated133 = (stickerAnimatedEquals1) ? (View.GONE) : (View.VISIBLE);
        }
        // 0xd covers the meme LiveData changing (0x1), a new view model (0x4) or a full invalidate
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            // read stickerViewModel.meme
            final LiveData<Meme> stickerViewModelMeme = (stickerViewModel != null) ? stickerViewModel.meme : null;
            // Registers the view model's meme LiveData in local field slot 0, replacing any
            // earlier one, so a change comes back through onFieldChange with id 0 and sets 0x1. A
            // null view model unregisters the slot.
            updateLiveDataRegistration(0, stickerViewModelMeme);
            // read stickerViewModel.meme.getValue()
            final Meme stickerViewModelMemeValue = (stickerViewModelMeme != null) ? stickerViewModelMeme.getValue() : null;
            // read stickerViewModel.meme.getValue().isLocal()
            final boolean stickerViewModelMemeValueIsLocal = (stickerViewModelMemeValue != null) ? stickerViewModelMemeValue.isLocal() : false;
            if((dirtyFlags & 0xdL) != 0) {
                if(stickerViewModelMemeValueIsLocal) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read stickerViewModel.meme.getValue().isLocal() ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxvisibilityOnMemeValueIsLocal22 = (stickerViewModelMemeValueIsLocal) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: animated 100 gives iv INVISIBLE, keeping its space in the layout, with the
            // Lottie view and buttons 4 and 6 VISIBLE. Animated 1 gives iv VISIBLE with Lottie, 4
            // and 6 GONE. Any other value, such as 0, shows iv and both buttons and hides the
            // Lottie view.
            this.iv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated10018);
            ImageBindings.loadImage(this.iv, stickerImage, null, null, null, 200, Boolean.TRUE);
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated10025);
            LottieBindingAdapter.setAnimationUrl(this.mboundView3, stickerImageUrl);
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated133);
            this.mboundView6.setVisibility(androidxDatabindingViewDataBindingSafeUnboxvisibilityOnSticker1Animated133);
        }
        // Listeners are set only on a full invalidate (0x8), which the constructor triggers. They
        // stay fixed because onClick reads the fields when tapped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback14);
            this.mboundView5.setOnClickListener(mCallback15);
            this.mboundView6.setOnClickListener(mCallback16);
            this.mboundView7.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The delete button is VISIBLE only when the current meme exists and isLocal is true.
            // A null view model or null meme hides it.
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxvisibilityOnMemeValueIsLocal22);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 6 routes to setSticker and id 13 to setStickerViewModel, so both paths mark dirty
        // bits and notify. Other ids return false.
        if (6 == variableId) {
            setSticker((Sticker) variable);
        }
        else if (13 == variableId) {
            setStickerViewModel((ZendeLixViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSticker(Sticker Sticker) {
        this.mSticker = Sticker;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property id 6, the same id setVariable accepts for the sticker.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void setStickerViewModel(ZendeLixViewModel StickerViewModel) {
        this.mStickerViewModel = StickerViewModel;
        synchronized(this) {
            // 0x4 alone makes executeBindings rerun the 0xd branch, which re-registers the new
            // view model's meme LiveData and recomputes the delete button.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 falls within both the 0xa and 0xd masks and is the only bit that attaches
                // click listeners, so a full invalidate recomputes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 is the only registered observable, the meme LiveData.
            switch (localFieldId) {
                case 0 :
                    return onChangeStickerViewModelMeme((StateLiveData) object, fieldId);
            }
        return false;
    }

    private boolean onChangeStickerViewModelMeme(StateLiveData StickerViewModelMeme, int fieldId) {
        // Field id 0 is the whole-value change the LiveData registration reports. Returning true
        // makes the base request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
