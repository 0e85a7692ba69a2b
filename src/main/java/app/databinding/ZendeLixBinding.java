/*
 * Turns the current meme of a ZendeLixViewModel into text, lists, images and visibilities on the
 * detail page. It also turns clicks into view-model calls, text dialogs, login-guarded actions, a
 * rewarded-ad unlock and a coroutine share. setViewModel stores the model and requests a rebind.
 * executeBindings then registers an observer on the model's meme LiveData in field slot 0, so each
 * new meme value returns through onFieldChange as dirty bit 0 and triggers another pass. Dirty
 * bits are swapped only under the instance lock, while mViewModel is read without it;
 * executeBindings and onClick both copy it into a local first, and every click does nothing while
 * no view model is set.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.ads.AppOpenManager;
import com.lorsavo.pictool.lib.widget.PTImageView;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;
import com.lorsavo.pictool.setting.model.AppConfig;
import com.lorsavo.pictool.util.UnlockManager;

import app.ads.BannerAds;
import app.ads.RewardAdManager;
import app.ads.RewardedAdCallback;
import app.auth.LoginGuardKt;
import callback.ClickListener;
import app.dialog.DialogFactory;
import app.meme.LaunchMemeAction;
import app.meme.SaveMemeRoutine;
import app.meme.ZendeLixViewModel;
import app.meme.SaveAuthorAction;
import app.meme.SaveNameAction;
import app.meme.ShareMemeContinuation;
import app.meme.UnlockAdCallback;
import app.meme.LoadMemeListAction;
import app.viewmodel.StateLiveData;
import analytics.Analytics;
import app.remote.RemoteConfigInit;
import coroutines.CoroutineLauncherKt;
import app.rate.RecyclerViewExt;
import androidx.lifecycle.ViewModelKt;
import image.ImageBindings;
import adapter.ItemAdapterConfig;
import lottie.LottieBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.dialog.ProgressInfo;
import ui.dialog.TextDialogModel;

import java.util.List;

/**
 * Binds the meme detail page to a ZendeLixViewModel and sends every click through one handler
 * keyed by source id. Meme-derived state is recomputed when the meme value changes, when the view
 * model is replaced, or on a full invalidate. Listeners and the banner are set only on a full
 * invalidate.
 */
public final class ZendeLixBinding extends PageBinding implements ClickListener.ClickHandler {

    /**
     * Gives three id-only views indices 19 to 21 so that mapBindings can locate them. The
     * constructor reads none of these slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 19);
        sViewsWithIds.put(R.id.right_layout, 20);
        sViewsWithIds.put(com.inmobi.ads.R.id.bottom, 21);
    }

    // bit 0: viewModel.meme, bit 1: viewModel, bit 2: invalidateAll
    public long mDirtyFlags = -1L;
    /**
     * Written only by setViewModel and may be null. In that case the meme-derived state falls back
     * to defaults and every click is ignored.
     */
    public ZendeLixViewModel mViewModel;
    /**
     * These views receive listeners or visibilities but are not passed to the PageBinding
     * constructor, so they are kept here. Each comes from the mapBindings slot that matches its
     * suffix.
     */
    public final PTImageView mboundView1;
    public final LinearLayout mboundView12;
    public final LinearLayout mboundView13;
    public final LinearLayout mboundView14;
    public final LottieAnimationView mboundView4;
    /**
     * The field suffix is not the click id. The second ClickListener argument is what
     * onClick switches on, so mCallback30 dispatches case 11. Ids 3 and 4 lead to
     * the same action, and so do 9 and 11.
     */
    public final ClickListener mCallback30;
    public final ClickListener mCallback24;
    public final ClickListener mCallback18;
    public final ClickListener mCallback31;
    public final ClickListener mCallback25;
    public final ClickListener mCallback19;
    public final ClickListener mCallback13;
    public final ClickListener mCallback32;
    public final ClickListener mCallback26;
    public final ClickListener mCallback20;
    public final ClickListener mCallback14;
    public final ClickListener mCallback8;
    public final ClickListener mCallback33;
    public final ClickListener mCallback27;

    public ZendeLixBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array. Slots 0 to 18 hold the root and the bound views,
        // and slots 19 to 21 hold the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ZendeLixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[18]
            , (Button) bindings[10]
            , (LottieAnimationView) bindings[17]
            , (TextView) bindings[7]
            , (LottieAnimationView) bindings[9]
            , (PTImageView) bindings[8]
            , (PTImageView) bindings[6]
            , (RecyclerView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (PTImageView) bindings[2]
            , (TextView) bindings[5]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[16]
            , (PTImageView) bindings[3]
            );
        // Each bound view's layout tag is cleared once mapBindings has used it to place the view
        // in the array. setRootTag below then tags the root with this binding.
        this.loadingContainer.setTag(null);
        this.addSticker.setTag(null);
        this.progressContainer.setTag(null);
        this.authorText.setTag(null);
        this.collectAnimation.setTag(null);
        this.editAuthorIcon.setTag(null);
        this.editNameIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.mboundView1 = (PTImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (LottieAnimationView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        this.moreButton.setTag(null);
        this.nameText.setTag(null);
        this.uploadButton.setTag(null);
        this.shareButton.setTag(null);
        this.trayImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new ClickListener(this, 11);
        mCallback24 = new ClickListener(this, 7);
        mCallback18 = new ClickListener(this, 2);
        mCallback31 = new ClickListener(this, 12);
        mCallback25 = new ClickListener(this, 8);
        mCallback19 = new ClickListener(this, 5);
        mCallback13 = new ClickListener(this, 1);
        mCallback32 = new ClickListener(this, 13);
        mCallback26 = new ClickListener(this, 9);
        mCallback20 = new ClickListener(this, 4);
        mCallback14 = new ClickListener(this, 10);
        mCallback8 = new ClickListener(this, 6);
        mCallback33 = new ClickListener(this, 14);
        mCallback27 = new ClickListener(this, 3);
        // Called last, so all listener fields exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops bits 0 and 1 without losing work. Bit 2 alone
                // passes both the 0x7 and 0x6 masks, so a full pass redoes meme state, listeners,
                // banner and adapter setup.
                mDirtyFlags = 0x4L;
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
        // 13 is the view model's variable id, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller it was not taken.
        if (13 == variableId) {
            setViewModel((ZendeLixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ZendeLixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 reruns the meme-derived block (mask 0x7) and the adapter setup (mask 0x6) on
            // the next pass. It does not rerun the listeners or the banner, which need bit 2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one executeBindings registers for viewModel.meme. Any other slot
                // returns false, so no rebind follows.
                return onChangeViewModelMeme((StateLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMeme(StateLiveData ViewModelMeme, int fieldId) {
        // fieldId 0 means the whole value changed. Returning true after setting bit 0 tells the
        // base class to schedule a rebind, while any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step keeps a setViewModel or meme change that
            // arrives mid-pass as a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZendeLixViewModel viewModel = mViewModel;
        // Any of the three bits recomputes every meme-derived value: a new meme value, a new view
        // model, or a full invalidate.
        long memeDirty = dirtyFlags & 0x7L;
        // Starts at 0 because it is assigned only when a meme is present, so a null meme counts as
        // unlocked.
        int locked = 0;
        String name;
        boolean local;
        boolean hasCollected;
        boolean hasLiked;
        int changedVisibility;
        boolean whitelisted;
        int uploadedVisibility;
        Drawable uploadDrawable;
        int selfVisibility;
        int localVisibility;
        String author;
        List<Sticker> stickers;
        int whitelistedVisibility;
        String tryImage;
        int animatedVisibility;
        String trayUrl;
        int lockedVisibility;
        int lockedFlag;
        int trayImageVisibility;
        if (memeDirty != 0L) {
            LiveData memeData;
            if (viewModel != null) {
                // read viewModel.meme
                memeData = viewModel.meme;
            } else {
                memeData = null;
            }
            // Re-registering slot 0 on each such pass moves the observer to the current view
            // model's meme LiveData. A null LiveData ends the observation.
            updateLiveDataRegistration(0, memeData);
            Meme meme;
            if (memeData != null) {
                // read viewModel.meme.value
                meme = (Meme) memeData.getValue();
            } else {
                meme = null;
            }
            boolean hasChanged;
            Boolean isWhitelisted;
            boolean hasUpload;
            boolean self;
            int animated;
            if (meme != null) {
                name = meme.getName();
                hasChanged = meme.getHasChanged();
                author = meme.getAuthor();
                local = meme.isLocal();
                hasCollected = meme.getHas_collected();
                stickers = meme.getStickers();
                isWhitelisted = meme.isWhitelisted();
                animated = meme.getAnimated();
                hasUpload = meme.getHasUpload();
                tryImage = meme.getTryImage();
                locked = meme.getLocked();
                self = meme.isSelf();
                trayUrl = meme.getTrayUrl();
                hasLiked = meme.getHas_liked();
            } else {
                // With no meme, the visibilities below come out as GONE for addSticker,
                // progressContainer, collectAnimation, both edit icons, mboundView12,
                // mboundView13, mboundView4 and uploadButton. trayImage and mboundView14 stay
                // VISIBLE, the latter because the meme is neither locked nor whitelisted.
                animated = 0;
                hasLiked = false;
                hasChanged = false;
                local = false;
                hasCollected = false;
                hasUpload = false;
                self = false;
                name = null;
                author = null;
                stickers = null;
                isWhitelisted = null;
                tryImage = null;
                trayUrl = null;
            }
            if (memeDirty != 0L) {
                dirtyFlags |= hasChanged ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= local ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (hasUpload) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= self ? 0x10000L : 0x8000L;
            }
            // 0, 8 and 4 in this block are View.VISIBLE, View.GONE and View.INVISIBLE. The upload
            // button shows only while the meme reports hasChanged.
            changedVisibility = hasChanged ? 0 : 8;
            localVisibility = local ? 0 : 8;
            // safeUnbox maps a null Boolean to false, so a meme with no whitelist value is treated
            // as not whitelisted.
            whitelisted = ViewDataBinding.safeUnbox(isWhitelisted);
            int animatedFlag;
            // Only exactly 100 counts as animated. Values such as 0 or 99 leave the static tray
            // image shown and mboundView4 hidden.
            if (animated == 100) {
                animatedFlag = 1;
            } else {
                animatedFlag = 0;
            }
            if (hasUpload) {
                uploadedVisibility = 0;
            } else {
                uploadedVisibility = 8;
            }
            // Resolved from the upload button's own context on every meme-dirty pass. It is
            // ic_sync once the meme has an upload and ic_paper_plane otherwise, including for a
            // null meme.
            uploadDrawable = AppCompatResources.getDrawable(this.uploadButton.getContext(),
                    hasUpload ? R.drawable.ic_sync : R.drawable.ic_paper_plane);
            // Only the value 1 counts as locked; any other value, or a null meme, leaves the meme
            // unlocked.
            if (locked == 1) {
                lockedFlag = 1;
            } else {
                lockedFlag = 0;
            }
            if (self) {
                selfVisibility = 0;
            } else {
                selfVisibility = 8;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (whitelisted) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (animatedFlag != 0) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= lockedFlag != 0 ? 0x1000000L : 0x800000L;
            }
            whitelistedVisibility = whitelisted ? 0 : 8;
            animatedVisibility = animatedFlag != 0 ? 0 : 8;
            // the static tray image stays invisible while the animated one is shown
            if (animatedFlag != 0) {
                // INVISIBLE rather than GONE keeps the static image's layout space while the
                // animated view is shown.
                trayImageVisibility = 4;
            } else {
                trayImageVisibility = 0;
            }
            lockedVisibility = lockedFlag != 0 ? 0 : 8;
        } else {
            // These values exist only for definite assignment. Every later use sits behind the
            // same 0x7 mask, which cannot pass when memeDirty is 0.
            changedVisibility = 0;
            uploadDrawable = null;
            lockedFlag = 0;
            localVisibility = 0;
            trayImageVisibility = 0;
            uploadedVisibility = 0;
            selfVisibility = 0;
            hasLiked = false;
            name = null;
            local = false;
            hasCollected = false;
            whitelisted = false;
            author = null;
            stickers = null;
            whitelistedVisibility = 0;
            tryImage = null;
            animatedVisibility = 0;
            trayUrl = null;
            lockedVisibility = 0;
        }
        int bannerAdMode;
        // The banner mode is read from the remote config only on a full invalidate, and a null
        // config gives mode 0. A config that arrives later is not applied until the next
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0L) {
            AppConfig appConfig = RemoteConfigInit.appConfig;
            if (appConfig != null) {
                bannerAdMode = appConfig.getBannerAdMode();
            } else {
                bannerAdMode = 0;
            }
        } else {
            bannerAdMode = 0;
        }
        long lockDirty = dirtyFlags & 0x7L;
        int unlockedVisibility;
        if (lockDirty != 0L) {
            // the plain action is hidden when the meme is locked or whitelisted
            if (whitelisted) {
                // whitelisted overrides lockedFlag only after lockedVisibility was taken from the
                // raw lock value, so mboundView13 tracks the lock alone while mboundView14 hides
                // for either. Locked 0 and whitelisted gives 12 VISIBLE, 13 GONE, 14 GONE. Locked
                // 1 and not whitelisted gives 12 GONE, 13 VISIBLE, 14 GONE. Neither gives only 14
                // VISIBLE.
                lockedFlag = 1;
            }
            if (lockDirty != 0L) {
                dirtyFlags |= lockedFlag != 0 ? 0x100L : 0x80L;
            }
            unlockedVisibility = lockedFlag != 0 ? 8 : 0;
        } else {
            unlockedVisibility = 0;
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            BannerAds.showBanner(this.loadingContainer, bannerAdMode, null, Boolean.TRUE);
            this.addSticker.setOnClickListener(mCallback25);
            this.progressContainer.setOnClickListener(mCallback33);
            this.collectAnimation.setOnClickListener(mCallback24);
            this.editAuthorIcon.setOnClickListener(mCallback8);
            this.editNameIcon.setOnClickListener(mCallback19);
            RecyclerView recyclerView = this.recyclerView;
            // getDimension returns the sticker_space dimension in pixels as a float. The divider
            // is set only on a full-invalidate pass.
            RecyclerViewExt.setDivider(recyclerView, recyclerView.getResources().getDimension(R.dimen.sticker_space));
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView12.setOnClickListener(mCallback26);
            this.mboundView13.setOnClickListener(mCallback14);
            this.mboundView14.setOnClickListener(mCallback30);
            this.mboundView4.setOnClickListener(mCallback20);
            this.moreButton.setOnClickListener(mCallback18);
            this.uploadButton.setOnClickListener(mCallback31);
            this.shareButton.setOnClickListener(mCallback32);
            this.trayImage.setOnClickListener(mCallback27);
        }
        if ((0x7L & dirtyFlags) != 0L) {
            this.addSticker.setVisibility(localVisibility);
            // progressContainer and collectAnimation share uploadedVisibility, so both appear only
            // once the meme has an upload.
            this.progressContainer.setVisibility(uploadedVisibility);
            androidx.appcompat.widget.n_2.E(this.progressContainer, hasLiked);
            TextViewBindingAdapter.setText(this.authorText, author);
            this.collectAnimation.setVisibility(uploadedVisibility);
            androidx.appcompat.widget.n_2.E(this.collectAnimation, hasCollected);
            this.editAuthorIcon.setVisibility(selfVisibility);
            this.editNameIcon.setVisibility(selfVisibility);
            // A null meme submits a null sticker list.
            RecyclerViewExt.submitList(this.recyclerView, stickers);
            // local decides whether the list is editable. A null view model passes a null save
            // handler.
            RecyclerViewExt.setEditable(this.recyclerView, local, viewModel != null ? viewModel.stickerSaveHandler : null, null);
            this.mboundView12.setVisibility(whitelistedVisibility);
            this.mboundView13.setVisibility(lockedVisibility);
            this.mboundView14.setVisibility(unlockedVisibility);
            this.mboundView4.setVisibility(animatedVisibility);
            // The tray URL is applied even while mboundView4 is GONE, and a null meme passes null.
            LottieBindingAdapter.setAnimationUrl(this.mboundView4, trayUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.uploadButton.setVisibility(changedVisibility);
            ImageView view = this.uploadButton;
            view.setImageDrawable(uploadDrawable);
            this.trayImage.setVisibility(trayImageVisibility);
            // The static tray source comes from the meme's getTryImage and is loaded even while
            // trayImage is INVISIBLE.
            ImageBindings.loadImage(this.trayImage, tryImage, null, null, null, 200, null);
        }
        // Mask 0x6 runs this block on a new view model or a full invalidate, but not on a meme
        // change, because its inputs are only the view model reference, fixed layouts and the root
        // context. A fresh ItemAdapterConfig is built each time, and a null view model is passed
        // through as is.
        if ((dirtyFlags & 0x6L) != 0L) {
            RecyclerView recyclerView = this.recyclerView;
            Integer adLayout = R.layout.ad_native_medium;
            Context context = getRoot().getContext();
            ItemAdapterConfig stickerConfig = new ItemAdapterConfig<>(R.layout.item_sticker);
            stickerConfig.context = context;
            RecyclerViewExt.setFooterAndEmptyViews(recyclerView, viewModel, adLayout, null, stickerConfig, null);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Shared by cases 5 and 6. It stays empty when the meme, its name or its author is null,
        // so the dialog then starts with blank text.
        String memeText = "";
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 1 comes from mboundView1 and hands the root's context to
                    // finishActivity.
                    viewModel.finishActivity(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 2 comes from moreButton. The clicked view itself, not the root, is
                    // handed to anchorView.
                    viewModel.anchorView.j(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editTray(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editTray(getRoot().getContext());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    // Case 5 comes from editNameIcon. It builds a text dialog titled pack_name
                    // with hint_pack_name as its text and fills textLiveData with the current
                    // name. It then binds the positive action to this view model and dialog model
                    // before handing the dialog to createDialog.
                    TextDialogModel dialog = new TextDialogModel();
                    String title = context.getString(R.string.pack_name);
                    dialog.title = title;
                    String hint = context.getString(R.string.hint_pack_name);
                    dialog.text = hint;
                    androidx.lifecycle.s<String> text = dialog.textLiveData;
                    Meme meme = viewModel.meme.getValue();
                    if (meme != null) {
                        String name = meme.getName();
                        if (name != null) {
                            memeText = name;
                        }
                    }
                    text.j(memeText);
                    dialog.positiveAction = new SaveNameAction(viewModel, dialog);
                    DialogFactory.createDialog(context, dialog);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    // Case 6 comes from editAuthorIcon and follows case 5 with the author strings,
                    // the current author and SaveAuthorAction.
                    TextDialogModel dialog = new TextDialogModel();
                    String title = context.getString(R.string.author_name);
                    dialog.title = title;
                    String hint = context.getString(R.string.hint_author_name);
                    dialog.text = hint;
                    androidx.lifecycle.s<String> text = dialog.textLiveData;
                    Meme meme = viewModel.meme.getValue();
                    if (meme != null) {
                        String author = meme.getAuthor();
                        if (author != null) {
                            memeText = author;
                        }
                    }
                    text.j(memeText);
                    dialog.positiveAction = new SaveAuthorAction(viewModel, dialog);
                    DialogFactory.createDialog(context, dialog);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel.meme != null
                boolean viewModelMemeJavaLangObjectNull = false;
                // viewModel.meme.getValue()
                Meme viewModelMemeValue = null;
                // viewModel.meme
                LiveData viewModelMeme = null;

                // Case 7 comes from collectAnimation and does nothing if the meme LiveData field
                // is null. Otherwise it passes the current value, which may still be null, into
                // LaunchMemeAction behind requireLogin.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelMeme = viewModel.meme;

                    viewModelMemeJavaLangObjectNull = (viewModelMeme) != (null);
                    if (viewModelMemeJavaLangObjectNull) {
                        viewModelMemeValue = (Meme) viewModelMeme.getValue();
                        Context context = getRoot().getContext();
                        LoginGuardKt.requireLogin(viewModel, context, new LaunchMemeAction(viewModel, viewModelMemeValue));
                    }
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 8 comes from addSticker, which is visible only for local memes.
                    viewModel.onLocalClick(getRoot().getContext());
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 9 comes from mboundView12, which is visible only for whitelisted memes.
                    viewModel.addToWhatsApp(getRoot().getContext());
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    Meme meme = viewModel.meme.getValue();
                    if (meme != null) {
                        // Case 10 comes from mboundView13 and runs only with a current meme. It
                        // hands a ProgressInfo to viewModel.progress and calls putUnlock with the
                        // key meme_ plus the id, so id 42 gives meme_42. It then sets
                        // AppOpenManager.skipStartShow and captures the start time for
                        // UnlockAdCallback, all before any ad work begins.
                        viewModel.progress.j(new ProgressInfo(2, 0, null, 30));
                        UnlockManager.INSTANCE.putUnlock("meme_" + meme.getId(), 10);
                        AppOpenManager.skipStartShow = true;
                        long currentTimeMillis = System.currentTimeMillis();
                        Analytics analytics = Analytics.INSTANCE;
                        analytics.logEvent("ad_unlock_start", null);
                        RewardAdManager rewardAdManager = RewardAdManager.INSTANCE;
                        UnlockAdCallback unlockCallback = new UnlockAdCallback(meme, viewModel, context, currentTimeMillis);
                        // load the rewarded ad first when none is cached
                        if (RewardAdManager.rewardedAd == null) {
                            analytics.logEvent("ADS_REWARD_SHOW_WITH_LOAD", null);
                            rewardAdManager.load(context, new RewardedAdCallback(context, unlockCallback));
                            // This break ends the switch, so with no cached ad the unlock callback
                            // is reached only through RewardedAdCallback and never through the
                            // direct show below.
                            break;
                        }
                        analytics.logEvent("ADS_REWARD_SHOW_WITHOUT_LOAD", null);
                        rewardAdManager.show(context, unlockCallback);
                    }
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Case 11 comes from mboundView14, which is visible when the meme is neither
                    // locked nor whitelisted.
                    viewModel.addToWhatsApp(getRoot().getContext());
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    // Case 12 comes from uploadButton and wraps LoadMemeListAction in requireLogin
                    // using the root context.
                    LoginGuardKt.requireLogin(viewModel, context, new LoadMemeListAction(viewModel, context));
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    // Case 13 comes from shareButton and launches ShareMemeContinuation in the
                    // view model's viewModelScope. The work is therefore tied to that view model's
                    // lifetime rather than to this view's.
                    CoroutineLauncherKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ShareMemeContinuation(viewModel, context, null), 3);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ZendeLixViewModel viewModel = mViewModel;
                // viewModel.meme != null
                boolean viewModelMemeJavaLangObjectNull = false;
                // viewModel.meme.getValue()
                Meme viewModelMemeValue = null;
                // viewModel.meme
                LiveData viewModelMeme = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelMeme = viewModel.meme;

                    viewModelMemeJavaLangObjectNull = (viewModelMeme) != (null);
                    if (viewModelMemeJavaLangObjectNull) {
                        viewModelMemeValue = (Meme) viewModelMeme.getValue();
                        Context context = getRoot().getContext();
                        // Case 14 comes from progressContainer and mirrors case 7, but passes the
                        // meme value into SaveMemeRoutine.
                        LoginGuardKt.requireLogin(viewModel, context, new SaveMemeRoutine(viewModel, viewModelMemeValue));
                    }
                }
                break;
            }
            // Ids outside 1 to 14 are ignored.
            default:
                break;
        }
    }
}
