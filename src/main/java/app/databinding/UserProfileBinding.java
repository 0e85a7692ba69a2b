/*
 * Binds a profile header to two variables: an AuthManager whose user LiveData supplies the
 * portrait for two image views and the nickname, and an ImageViewModel that is read only when a
 * click arrives. setVariable sets bit 0x2 for the image model and 0x4 for the manager, the user
 * LiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x8. executeBindings clears the
 * bits and refreshes the user views for 0x1, 0x4 or 0x8. Clicks on the frame and on the image
 * button come back through onClick.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.lorsavo.pictool.R;
import com.lorsavo.pictool.account.model.User;
import com.lorsavo.pictool.lib.widget.PTImageView;
import io.github.florent37.shapeofview.shapes.CircleView;

import app.auth.AuthManager;
import app.auth.LoginGuardKt;
import image.ImageBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.menu.ImageViewModel;
import app.menu.MenuActionFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import util.Utils;

public final class UserProfileBinding extends BaseProfileBinding implements ClickListener.ClickHandler {

    /**
     * R.id.portrait is found by id into slot 7 of the eight-slot array; slots 5, 1 and 4 go to the
     * base constructor and slots 2, 3 and 6 are held here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.portrait, 7);
    }
    public long mDirtyFlags = -1;

    @NonNull
    public final ImageButton mboundView1;
    @NonNull
    public final PTImageView mboundView2;
    @NonNull
    public final LottieAnimationView mboundView6;
    /**
     * mCallback33 carries source id 2 and is set on frame; mCallback34 carries 1 and is set on the
     * image button.
     */
    public final ClickListener mCallback33;
    public final ClickListener mCallback34;

    public UserProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[5], (PTImageView) bindings[1], (AppCompatTextView) bindings[4]);
        final CircleView portrait = (CircleView) bindings[7];
        this.frame.setTag(null);
        this.imageView.setTag(null);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.mboundView1 = (ImageButton) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (PTImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView6 = (LottieAnimationView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback33 = new ClickListener(this, 2);
        this.mCallback34 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 stores the image model and sets 0x2, id 1 stores the manager and sets 0x4; each
        // notifies the property and requests a rebind, and other ids return false.
        if (13 == variableId) {
            this.mImageModel = (ImageViewModel) variable;
            synchronized(this) {
                // 0x2 lies outside every mask in executeBindings, so a new image model changes no
                // view and only affects later clicks.
                mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(13);
            this.requestRebind();
        }
        else if (1 == variableId) {
            this.mViewModel = (AuthManager) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared in one locked step so updates made during the bind wait for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelUser = null;
        AuthManager viewModel = mViewModel;
        String viewModelUserNickName = null;
        String viewModelUserPortrait = null;

        // 0xd is 0x1, 0x4 and 0x8, so flags of 0x2 alone skip this read and the image loads below.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.userLiveData;
            }
            // Slot 0 follows the manager's user LiveData; a null manager passes null and so stops
            // observing.
            updateLiveDataRegistration(0, viewModelUser);
            User viewModelUserGetValue = null;
            if (viewModelUser != null) {
                viewModelUserGetValue = (User) viewModelUser.getValue();
            }

            // Without a user value both strings stay null, and null is then handed to loadImage
            // and setText.
            if (viewModelUserGetValue != null) {
                // read viewModel.user.portrait
                viewModelUserPortrait = viewModelUserGetValue.getPortrait();
                // read viewModel.user.nick_name
                viewModelUserNickName = viewModelUserGetValue.getNick_name();
            }
        }
        // listeners are only attached on the initial full bind
        if ((dirtyFlags & 0x8L) != 0) {
            this.frame.setOnClickListener(mCallback33);
            this.mboundView1.setOnClickListener(mCallback34);
            androidx.appcompat.widget.n_2.E(this.mboundView6, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Both image views get the same portrait; only the fifth loadImage argument differs.
            ImageBindings.loadImage(this.imageView, viewModelUserPortrait, null, null, true, null, null);
            ImageBindings.loadImage(this.mboundView2, viewModelUserPortrait, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.textView, viewModelUserNickName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is a source here: fieldId 0 sets 0x1 and returns true to schedule a rebind,
        // and any other report is ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.s viewModelUser = (androidx.lifecycle.s) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The image model is read at click time; both sources do nothing while it is null,
        // including the settings route.
        ImageViewModel imageModel = mImageModel;
        boolean imageModelBoolean = false;
        switch (sourceId ) {
            case (2): {
                imageModelBoolean = (imageModel) != (null);
                if (imageModelBoolean) {
                    Context imageModelRootGetContext = getRoot().getContext();
                    // Puts the action behind login with the image model, handing over a
                    // MenuActionFactory built on the root context.
                    LoginGuardKt.requireLogin(imageModel, imageModelRootGetContext, new MenuActionFactory(imageModelRootGetContext));
                }
                break;
            }
            case (1): {
                imageModelBoolean = (imageModel) != (null);
                if (imageModelBoolean) {
                    Context imageModelRootGetContext = getRoot().getContext();
                    // Opens the /app/setting route through ARouter, using the activity that Utils
                    // derives from the root context.
                    ARouter.getInstance().build("/app/setting").navigation(Utils.getActivity(imageModelRootGetContext));
                }
                break;
            }
        }
    }
}
