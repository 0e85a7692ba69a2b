/*
 * Abstract base for the login form binding: it holds the form's container, overlay, login button
 * and two further buttons, plus the LoginViewModel and SettingViewModel variables that subclasses
 * set through setUser and setPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import app.login.LoginViewModel;
import app.viewmodel2.SettingViewModel;

public abstract class LoginFormBinding extends ViewDataBinding {
    public static final int sIncludeId;

    public LoginViewModel mUser;
    public SettingViewModel mPresenter;

    public final ConstraintLayout container;
    public final FrameLayout mOverlay;
    public final LoginButton mLoginButton;
    public final AppCompatButton googleButton;
    public final AppCompatButton facebookButton;

    static {
        sIncludeId = 0;
    }

    public LoginFormBinding(Object binding, View root, ConstraintLayout content, FrameLayout overlay, LoginButton loginButton, AppCompatButton leftButton,
                               AppCompatButton rightButton) {
        // The 0 is the number of locally observed fields, so this base registers no LiveData slots
        // of its own.
        super(binding, root, 0);

        container = content;
        mOverlay = overlay;
        mLoginButton = loginButton;

        // leftButton is stored as googleButton and rightButton as facebookButton, so callers must
        // pass them in that order.
        googleButton = leftButton;
        facebookButton = rightButton;
    }

    public abstract void setUser(LoginViewModel user);

    public abstract void setPresenter(SettingViewModel presenter);
}
