/*
 * Observer that LoginFragment attaches to LoginViewModel.getLoading3(). Whenever the value is
 * true, it clicks the fragment's login button in code; false does nothing.
 */
package app.login;

import androidx.lifecycle.Observer;

import app.databinding.LoginFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoginButtonObserver implements Observer {
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        LoginFragment loginFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        LoginFragment.Companion companion = LoginFragment.Companion;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        // A null value throws here, before the Boolean is unboxed.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            LoginFormBinding loginFormBinding = loginFragment.binding;
            if (loginFormBinding != null) {
                // performClick runs the button's click handling as a tap would, so login starts
                // without user input.
                loginFormBinding.mLoginButton.performClick();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
    }

    public LoginButtonObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
