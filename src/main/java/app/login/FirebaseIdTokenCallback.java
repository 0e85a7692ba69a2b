/*
 * Completion listener that holds a LoginViewModel, a Context and a parent Task, and reacts when a
 * second task finishes. On success it reads the token from the task result, takes the uid of the
 * view model's current Firebase user, and calls loginToServer with code 2000. On failure it shows
 * an error toast, writes a log entry and sends a LOGIN_ERROR_FIREBASE_GET_ID_TOKEN analytics
 * event. In both cases the progress state is updated first.
 */
package app.login;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import analytics.Analytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.collections.MapsKt;
import com.google.firebase.auth.FirebaseUser;

import ii.l_2;

import logging.AppLogger;

import kotlin.Pair;

import toast.Toasts;

import ui.dialog.ProgressInfo;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseIdTokenCallback implements OnCompleteListener {
    public final Context context;
    public final Task task;
    public final LoginViewModel viewModel;

    @Override
    public final void onComplete(Task idTokenTask) {
        String message;
        LoginViewModel loginViewModel = this.viewModel;
        Context ctx = this.context;
        Task parentTask = this.task;
        // Each captured value and the completed task are null-checked before use, so a null throws
        // at once.
        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        Intrinsics.checkNotNullParameter(ctx, "$context");
        Intrinsics.checkNotNullParameter(parentTask, "$task");
        Intrinsics.checkNotNullParameter(idTokenTask, "idTokenTask");
        app.viewmodel.StateLiveData<ProgressInfo> progressState = loginViewModel.progress;
        // This ProgressInfo is handed to the progress state before the branch, so success and
        // failure both apply it.
        progressState.j(new ProgressInfo(1, 0, null, 62));
        if (idTokenTask.isSuccessful()) {
            String token = ((l_2) idTokenTask.getResult()).a;
            // A successful task whose result has no token throws NullPointerException here, and no
            // server call is made.
            Intrinsics.checkNotNull(token);
            // The user is read from getAuth().f when the task completes. If that FirebaseUser is
            // null by then, the next check throws.
            FirebaseUser firebaseUser = loginViewModel.getAuth().f;
            Intrinsics.checkNotNull(firebaseUser);
            String uid = firebaseUser.v1();
            Intrinsics.checkNotNullExpressionValue(uid, "auth.currentUser!!.uid");
            loginViewModel.loginToServer(ctx, 2000, token, uid);
            return;
        }
        StringBuilder builder = new StringBuilder("Login Error:");
        Throwable parentError = parentTask.getException();
        // The toast uses the parent task's exception. When that exception is null, StringBuilder
        // appends the text "null", giving "Login Error:null".
        Toasts.makeErrorToast(ctx, builder.append(parentError != null ? parentError.getMessage() : null).toString()).show();
        AppLogger.logError("getIdToken:failure", parentTask.getException());
        Analytics analytics = Analytics.instance;
        Throwable error = idTokenTask.getException();
        // The analytics value uses the ID-token task's own exception. It falls back to an empty
        // string when the exception or its message is null.
        if (error == null || (message = error.getMessage()) == null) {
            message = "";
        }
        analytics.logEvent("LOGIN_ERROR_FIREBASE_GET_ID_TOKEN", MapsKt.mapOf(new Pair<>("error", message)));
    }

    public FirebaseIdTokenCallback(LoginViewModel loginViewModel, Context context, Task task) {
        this.viewModel = loginViewModel;
        this.context = context;
        this.task = task;
    }
}
