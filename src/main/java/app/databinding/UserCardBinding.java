/*
 * Binds a user card to an AuthManager: the user LiveData supplies the portrait for two avatars and
 * the nickname, and the login state picks which of two avatar and name pairs is shown. Setting the
 * view model sets bit 0x2, a user LiveData change sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits and updates only the views
 * they cover. Clicks on rightAvatar and rightName come back through ClickListener to onClick,
 * which asks the AuthManager to require login.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.account.model.User;
import com.lorsavo.pictool.lib.widget.PTImageView;
import io.github.florent37.shapeofview.shapes.CircleView;

import app.auth.AuthManager;
import app.auth.NoOpBlock;
import app.auth.LoginGuardKt;
import image.ImageBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;

public final class UserCardBinding extends UserAvatarBinding implements ClickListener.ClickHandler {

    /**
     * Slot 6 is the view with R.id.imageView; the seven-slot array otherwise holds the root at 0
     * and the bound views at 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 6);
    }

    public long mDirtyFlags = -1;
    @NonNull
    public final PTImageView leftAvatar;
    @NonNull
    public final PTImageView rightAvatar;
    @NonNull
    public final TextView leftName;
    @NonNull
    public final TextView rightName;
    /**
     * Each listener carries the source id that onClick switches on: 1 for mCallback26, set on
     * rightAvatar, and 2 for mCallback27, set on rightName.
     */
    public final ClickListener mCallback26;
    public final ClickListener mCallback27;

    public UserCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private UserCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PTImageView) bindings[1]);
        final CircleView imageView = (CircleView) bindings[6];
        this.avatar.setTag(null);
        final RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.leftAvatar = (PTImageView) bindings[2];
        this.leftAvatar.setTag(null);
        this.rightAvatar = (PTImageView) bindings[3];
        this.rightAvatar.setTag(null);
        this.leftName = (TextView) bindings[4];
        this.leftName.setTag(null);
        this.rightName = (TextView) bindings[5];
        this.rightName.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listeners are created after the views are stored but before invalidateAll, so the first
        // bind can attach them.
        this.mCallback26 = new ClickListener(this, 1);
        this.mCallback27 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 is covered by the masks 0x7 and 0x6 as well as 0x4 itself, so the first bind
            // sets every value, visibility and listener.
            mDirtyFlags = 0x4L;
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
        // Id 1 goes through setUserViewModel so the dirty bit and notification follow; other ids
        // return false.
        if (1 == variableId) {
            this.setUserViewModel((AuthManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setUserViewModel(@Nullable AuthManager UserViewModel) {
        // Stored before bit 0x2 is set so the scheduled bind reads the new manager; 0x2 re-reads
        // both the user and the login state.
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear under one lock; bits set while this runs are kept for the next bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthManager userViewModel = mUserViewModel;
        String userViewModelUserPortrait = null;
        String userViewModelUserNickName = null;
        int userViewModelLoggedInViewGONEViewVISIBLE2 = 0;
        int userViewModelLoggedInViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData userViewModelUser = null;
            if (userViewModel != null) {
                // read userViewModel.user
                userViewModelUser = userViewModel.userLiveData;
            }
            // Observes the user LiveData in slot 0, or drops the observer when the manager is
            // null, so later user changes set 0x1.
            updateLiveDataRegistration(0, userViewModelUser);
            User userViewModelUserGetValue = null;
            if (userViewModelUser != null) {
                userViewModelUserGetValue = (User) userViewModelUser.getValue();
            }

            // With no manager or no user value, portrait and nickname stay null and are passed on
            // as null below.
            if (userViewModelUserGetValue != null) {
                // read userViewModel.user.portrait
                userViewModelUserPortrait = userViewModelUserGetValue.getPortrait();
                // read userViewModel.user.nick_name
                userViewModelUserNickName = userViewModelUserGetValue.getNick_name();
            }

            // Login state is read only for 0x2 or 0x4: with flags of 0x1 alone, from a user
            // change, the avatars and name reload but both pairs keep their earlier visibility.
            if ((dirtyFlags & 0x6L) != 0) {
                boolean userViewModelLoggedIn = false;
                if (userViewModel != null) {
                    // read userViewModel.loggedIn
                    userViewModelLoggedIn = userViewModel.isLoggedIn();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (userViewModelLoggedIn) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }

                // read userViewModel.loggedIn ? View.GONE : View.VISIBLE
                userViewModelLoggedInViewGONEViewVISIBLE2 = ((userViewModelLoggedIn) ? (View.GONE) : (View.VISIBLE));
                // read userViewModel.loggedIn ? View.VISIBLE : View.GONE
                userViewModelLoggedInViewVISIBLEViewGONE = ((userViewModelLoggedIn) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar and leftAvatar load the same portrait and differ only in the fifth
            // loadImage argument.
            ImageBindings.loadImage(this.avatar, userViewModelUserPortrait, null, null, true, null, null);
            ImageBindings.loadImage(this.leftAvatar, userViewModelUserPortrait, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.leftName, userViewModelUserNickName);
        }
        // the user's own avatar and name show when logged in, the login entries otherwise
        if ((dirtyFlags & 0x6L) != 0) {
            this.leftAvatar.setVisibility(userViewModelLoggedInViewVISIBLEViewGONE);
            this.rightAvatar.setVisibility(userViewModelLoggedInViewGONEViewVISIBLE2);
            this.leftName.setVisibility(userViewModelLoggedInViewVISIBLEViewGONE);
            this.rightName.setVisibility(userViewModelLoggedInViewGONEViewVISIBLE2);
        }
        // Click listeners are attached only when bit 0x4 is set, and only invalidateAll sets that
        // bit.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rightAvatar.setOnClickListener(mCallback26);
            this.rightName.setOnClickListener(mCallback27);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0, the user LiveData, is observed; a change with fieldId 0 marks 0x1 and
        // returns true so a rebind is scheduled, and any other report is ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.s userViewModelUser = (androidx.lifecycle.s) object;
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
        // Reads the manager at click time, so the one set most recently applies; with no manager
        // the click does nothing.
        AuthManager userViewModel = mUserViewModel;
        boolean userViewModelBoolean = false;
        switch (sourceId ) {
            // Both sources run the same check with NoOpBlock, passing the root view's context to
            // requireLogin.
            case (1): {
                userViewModelBoolean = (userViewModel) != (null);
                if (userViewModelBoolean) {
                    Context userViewModelRootGetContext = getRoot().getContext();
                    LoginGuardKt.requireLogin(userViewModel, userViewModelRootGetContext, NoOpBlock.INSTANCE);
                }
                break;
            }
            case (2): {
                userViewModelBoolean = (userViewModel) != (null);
                if (userViewModelBoolean) {
                    Context userViewModelRootGetContext = getRoot().getContext();
                    LoginGuardKt.requireLogin(userViewModel, userViewModelRootGetContext, NoOpBlock.INSTANCE);
                }
                break;
            }
        }
    }
}
