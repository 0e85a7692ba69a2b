/*
 * Handles the result returned by the Google sign-in screen. It passes the result intent to
 * GoogleSignIn.b, reads a GoogleSignInAccount through getResult(ApiException.class), and sends the
 * account's c field with the context to LoginViewModel.signInWithGoogle. An ApiException is
 * instead recorded as a LOGIN_ERROR_GOOGLE analytics event with status code and status text, and
 * shown as a toast.
 */
package app.login;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import analytics.Analytics;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import toast.Toasts;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInResultCallback implements ActivityResultCallback {
    public final Context context;
    public final LoginViewModel viewModel;

    @Override
    public final void onActivityResult(Object obj) {
        LoginViewModel loginViewModel = this.viewModel;
        Context ctx = this.context;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        Intrinsics.checkNotNullParameter(ctx, "$context");
        try {
            // getResult(ApiException.class) rethrows a failure of that type, which the catch below
            // handles. Failures of other types are not caught here and propagate.
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) GoogleSignIn.b(activityResult.getData()).getResult(ApiException.class);
            Intrinsics.checkNotNull(googleSignInAccount);
            String idToken = googleSignInAccount.c;
            // If the account or its c field is null, checkNotNull throws NullPointerException,
            // which the ApiException handler does not catch.
            Intrinsics.checkNotNull(idToken);
            loginViewModel.signInWithGoogle(ctx, idToken);
        } catch (ApiException e) {
            Analytics.instance.logEvent("LOGIN_ERROR_GOOGLE", MapsKt.mapOf(new Pair<>("errorCode", e.getStatusCode()), new Pair<>("error", e.getStatus().toString())));
            // This uses makeToast, while the Facebook and Firebase failure paths use
            // makeErrorToast.
            Toasts.makeToast(ctx, "Login Error:" + e.getMessage()).show();
            e.printStackTrace();
        }
    }

    public GoogleSignInResultCallback(LoginViewModel loginViewModel, Context context) {
        this.viewModel = loginViewModel;
        this.context = context;
    }
}
