/*
 * Holds the signed-in user and auth token for the whole app as one lazily created instance. Its
 * constructor restores both from KeyValueStore, parsing the stored user JSON and falling back to
 * no user when it is blank or unreadable, and publishes the user through userLiveData. isLoggedIn
 * needs both a non-blank user id and a non-blank token. The token setters and saveUser each write
 * the new value to memory and to the store together. Logout only asks for confirmation here and
 * hands the work to LogoutCoroutine in this view model's scope.
 */
package app.auth;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import api.AccountService;

import app.dialog.DialogFactory;
import app.rate.AndroidUtils;
import app.storage.KeyValueStore;
import app.viewmodel.BaseViewModel2;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.account.model.User;

import kotlin.Lazy;
import kotlin.Unit;

import coroutines.CoroutineLauncherKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import json.JsonMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.text.StringsKt;

import ui.dialog.ConfirmDialogConfig;
import ui.dialog.DialogModel;

public final class AuthManager extends BaseViewModel2 {

    /**
     * Store keys for the user and the token. The constructor reads the same keys through the
     * literals "user" and "token", so a rename must change both places.
     */
    public final String userKey;
    public final String tokenKey;

    public final MutableLiveData<User> userLiveData;
    public String token;

    public static final Companion Companion = new Companion();

    /**
     * kotlin.LazyKt.lazy uses synchronized initialization by default, so concurrent first calls to
     * getInstance still get a single AuthManager.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(AuthManagerProvider.INSTANCE);

    public static final Lazy accountServiceLazy = LazyKt.lazy(AccountServiceProvider.INSTANCE);

    public static final class Companion {

        public final AccountService getAccountService() {
            Object value = accountServiceLazy.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-accountService>(...)");
            return (AccountService) value;
        }

        public final AuthManager getInstance() {
            return (AuthManager) instanceLazy.getValue();
        }

        /**
         * Builds the shared instance at app start, so the stored user and token are restored
         * before any screen reads them.
         */
        public final void init() {
            getInstance();
        }
    }

    public static AccountService getAccountService() {
        return Companion.getAccountService();
    }

    public static AuthManager getInstance() {
        return Companion.getInstance();
    }

    private AuthManager() {
        this.userKey = "user";
        this.tokenKey = "token";
        MutableLiveData<User> SerializableLiveData = new androidx.lifecycle.s<>();
        this.userLiveData = SerializableLiveData;
        this.token = KeyValueStore.getString("token");
        String userJson = KeyValueStore.kv.d("user");
        User storedUser;
        // A missing, blank or unparseable stored user leaves storedUser null, which keeps
        // isLoggedIn false until saveUser runs.
        if (userJson != null && !StringsKt.isBlank(userJson)) {
            try {
                storedUser = JsonMapper.mapper.readValue(userJson, User.class);
            } catch (Exception e) {
                e.printStackTrace();
                storedUser = null;
            }
        } else {
            storedUser = null;
        }
        // LiveData.setValue must run on the main thread, so the first getInstance call, which runs
        // this constructor, has to happen there.
        SerializableLiveData.setValue(storedUser);
        this.setToken(KeyValueStore.getString(this.tokenKey));
    }

    /**
     * Public entry used by AuthManagerProvider, since the no-argument constructor is private; the
     * marker is ignored.
     */
    public AuthManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Falls back to "GUEST" only when there is no user or its id is null. A blank id such as "" is
     * returned as is, even though isLoggedIn treats it as logged out.
     */
    public final String getUserId() {
        String uId;
        User user = this.userLiveData.getValue();
        if (user != null && (uId = user.getUId()) != null) {
            return uId;
        }
        return "GUEST";
    }

    /**
     * Example: a user with id "42" and a null token gives false; the same user with token "abc"
     * gives true.
     */
    public final boolean isLoggedIn() {
        User user = this.userLiveData.getValue();
        boolean loggedIn = false;
        boolean hasUserId;
        if (user != null) {
            String uId = user.getUId();
            if (uId != null && !StringsKt.isBlank(uId)) {
                hasUserId = true;
            } else {
                hasUserId = false;
            }
        } else {
            hasUserId = false;
        }

        if (hasUserId) {
            String currentToken = this.token;
            if (currentToken != null && !StringsKt.isBlank(currentToken)) {
                loggedIn = true;
            }
        }

        return loggedIn;
    }

    /**
     * Nothing is cleared until the user confirms; the positive action launches LogoutCoroutine in
     * this view model's scope with the given context.
     */
    public final void logout(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DialogModel dialog = new ConfirmDialogConfig();
        String title = context.getString(R.string.logout);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.logout)");
        dialog.title = title;
        dialog.positiveAction = new Function0<Unit>() {

            @Override
            public Unit invoke() {
                CoroutineLauncherKt.launch(AndroidUtils.getViewModelScope(AuthManager.this), null, 0, new LogoutCoroutine(AuthManager.this, context, null), 3);
                return Unit.INSTANCE;
            }
        };
        DialogFactory.createDialog(context, dialog);
    }

    public final void updateToken(Context context, String token) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");
        // The store is written here and again inside setToken with the same value; the field
        // changes only through setToken.
        KeyValueStore.INSTANCE.putString(this.tokenKey, token);
        this.setToken(token);
    }

    public final void setToken(String token) {
        this.token = token;
        KeyValueStore.INSTANCE.putString(this.tokenKey, token);
    }

    /**
     * setValue notifies active observers at once on the main thread, before the user is stored
     * under userKey, the key the constructor reads back at the next start.
     */
    public final void saveUser(Context context, User user) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user, "user");
        this.userLiveData.setValue(user);
        KeyValueStore.INSTANCE.putObject(this.userKey, user);
    }

}
