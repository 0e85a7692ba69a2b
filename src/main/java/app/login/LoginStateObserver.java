/*
 * Observer that LoginFragment attaches to LoginViewModel.getLoggedIn(). A true value closes the
 * login sheet and then runs the fragment's optional loginCallback; false does nothing.
 */
package app.login;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Observer {
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        LoginFragment loginFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        LoginFragment.Companion companion = LoginFragment.Companion;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        // A null value throws here, before anything is dismissed.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            // dismiss() runs before the login callback fires. The callback is optional and skipped when
            // unset.
            loginFragment.dismiss();
            kotlin.jvm.functions.Function0<Unit> callback = loginFragment.loginCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public LoginStateObserver(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
