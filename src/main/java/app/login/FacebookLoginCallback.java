/*
 * Handles the three callbacks that LoginFragment hands to the Facebook login button's login
 * manager. a() only logs. c() logs the error and shows an error toast on the fragment's activity.
 * b() takes the AccessToken from the login result and passes it to the fragment's shared
 * LoginViewModel for server login.
 */
package app.login;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;

import logging.AppLogger;

import toast.Toasts;

import y9.n_2;
import y9.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookLoginCallback implements n_2 {
    public final LoginFragment fragment;

    @Override
    public final void a() {
        AppLogger.logInfo("facebook:onCancel");
    }

    @Override
    public final void c(q_2 error) {
        AppLogger.logError("facebook:onError", error);
        // requireActivity() throws IllegalStateException if the fragment is no longer attached to
        // an activity when the error arrives.
        Toasts.makeErrorToast(this.fragment.requireActivity(), new StringBuilder("Fail to login:").append(error.getMessage()).toString()).show();
    }

    @Override
    public final void b(Object obj) {
        LoginResult loginResult = (LoginResult) obj;
        AppLogger.logInfo("facebook:onSuccess:" + loginResult);
        LoginFragment loginFragment = this.fragment;
        LoginViewModel loginViewModel = loginFragment.viewModel;
        if (loginViewModel != null) {
            Context context = loginFragment.requireContext();
            AccessToken accessToken = loginResult.a;
            Intrinsics.checkNotNullParameter(accessToken, "token");
            // The code 1100 is passed unchanged, together with the token's e field and an empty
            // last argument. FirebaseIdTokenCallback passes 2000 and a user id instead.
            loginViewModel.loginToServer(context, 1100, accessToken.e, "");
            return;
        }
        // Reached only when onCreateView never assigned viewModel, so nothing is returned.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public FacebookLoginCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }
}
