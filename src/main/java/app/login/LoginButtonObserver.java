package app.login;

import androidx.lifecycle.Observer;

import app.databinding.LoginFormBinding;

/**
 * Observes a Boolean flag and turns true into a programmatic tap on the Facebook login button.
 */
public final class LoginButtonObserver implements Observer {
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        LoginFragment loginFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        LoginFragment.Companion companion = LoginFragment.Companion;
        g8.g_2.j(loginFragment, "this$0");
        g8.g_2.i(bool, "it");
        if (bool.booleanValue()) {
            LoginFormBinding loginFormBinding = loginFragment.binding;
            // A missing binding always ends in an exception, because the throw follows even if the
            // call before it returns.
            if (loginFormBinding != null) {
                loginFormBinding.mLoginButton.performClick();
            } else {
                g8.g_2.s("mBinding");
                throw null;
            }
        }
    }

    public LoginButtonObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
