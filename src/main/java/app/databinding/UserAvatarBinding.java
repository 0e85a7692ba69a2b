/*
 * Abstract base for a user-avatar binding holding one PTImageView and a bindable AuthManager; a
 * subclass implements setUserViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorsavo.pictool.lib.widget.PTImageView;

import app.auth.AuthManager;

public abstract class UserAvatarBinding extends ViewDataBinding {

    @NonNull
    public final PTImageView avatar;
    @Bindable
    public AuthManager mUserViewModel;

    public UserAvatarBinding(Object _bindingComponent, View _root, PTImageView avatar) {
        // One observable slot, which UserCardBinding uses for the user LiveData.
        super(_bindingComponent, _root, 1);
        this.avatar = avatar;
    }

    public abstract void setUserViewModel(@Nullable AuthManager UserViewModel);
}
