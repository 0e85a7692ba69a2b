/*
 * Receives the result of the sign-in activity for an AuthManager. When the sign-in succeeds, it
 * starts LoginCoroutine in that manager's view model scope with the current Firebase user and the
 * stored context.
 */
package app.auth;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.rate.AndroidUtils;

import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import coroutines.CoroutineLauncherKt;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResultListener implements ActivityResultCallback {

    public final AuthManager owner;
    public final Context context;

    @Override
    public final void onActivityResult(Object obj) {
        AuthManager authManager = owner;
        Context context = this.context;
        ActivityResult activityResult = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(authManager, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        IdpResponse.fromResultIntent(activityResult.getData());
        // -1 is Activity.RESULT_OK
        if (activityResult.getResultCode() != -1) {
            return;
        }
        Objects.requireNonNull(FirebaseAuth.getInstance());
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        // Throws if Firebase has no current user even though the result was OK.
        Intrinsics.checkNotNull(firebaseUser);
        CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(authManager), null, 0, new LoginCoroutine(authManager, context, firebaseUser, null), 3);
    }

    public LoginResultListener(AuthManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

}
