/*
 * Runs an action only for a logged-in user, and puts a login dialog in front of it otherwise.
 */
package app.auth;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.login.LoginFragment;
import app.viewmodel.BaseViewModel2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import util.Utils;

public final class LoginGuardKt {

    /**
     * When AuthManager reports a login, callback runs at once on the calling thread. Otherwise a
     * LoginFragment is shown on the activity found from context. In that case callback runs only
     * if the fragment later invokes its loginCallback.
     */
    public static final void requireLogin(BaseViewModel2 baseViewModel2, Context context, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(baseViewModel2, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "block");
        boolean isLoggedIn = AuthManager.Companion.getInstance().isLoggedIn();
        if (!isLoggedIn) {
            FragmentActivity baseActivity = Utils.getBaseActivity(context);

            // Throws if getBaseActivity found no activity, before any dialog is created.
            Intrinsics.checkNotNullParameter(baseActivity, "activity");
            LoginFragment through = new LoginFragment();
            through.loginCallback = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            };
            FragmentManager supportFragmentManager = baseActivity.getSupportFragmentManager();
            through.show(supportFragmentManager, LoginFragment.TAG);
        } else {
            callback.invoke();
        }

    }
}
