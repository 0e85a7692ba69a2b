/*
 * Wires the login screen's two buttons and two text links to click handlers, with no bound data
 * shown. Two variables, a SettingViewModel presenter (id 10) and a LoginViewModel user (id 13),
 * are stored and flagged, but executeBindings reacts only to the invalidate-all bit and attaches
 * four listeners; both variables are read only when a click arrives. onClick switches on the
 * number each ClickListener was built with: 1 starts Google sign-in, 2 Facebook login, 3 and 4
 * open the terms and privacy pages. Each branch does nothing while its variable is null.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.AccessToken;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.Preconditions;
import com.inmobi.ads.R;

import analytics.Analytics;
import app.login.GoogleSignInResultCallback;
import app.login.LoginViewModel;
import app.viewmodel2.SettingViewModel;
import callback.ClickListener;
import util.Utils;

public final class LoginFragmentBinding extends LoginFormBinding implements ClickListener.ClickHandler {

    /**
     * Maps views that carry an id but no binding expression to slots after the tagged views: title
     * to 5, the facebook frame to 6 and its login button to 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(com.lorsavo.pictool.R.id.facebook, 6);
        sViewsWithIds.put(com.lorsavo.pictool.R.id.facebook_login_button, 7);
    }
    // views
    public final TextView mboundView3;
    public final TextView mboundView4;
    // listeners
    public final ClickListener mboundView1androidViewViewOnClickListener;
    public final ClickListener mboundView2androidViewViewOnClickListener;
    public final ClickListener mboundView3androidViewViewOnClickListener;
    public final ClickListener mboundView4androidViewViewOnClickListener;

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: indices 0 to 4 hold tagged views and 5 to 7 the id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (LoginButton) bindings[7]
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            );
        RelativeLayout title = (RelativeLayout) bindings[5];
        // Clears the tags mapBindings used to find these views.
        this.container.setTag(null);
        this.googleButton.setTag(null);
        this.facebookButton.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);

        // Registers this binding on its root view for later lookup.
        root.setTag(com.lorsavo.pictool.R.id.dataBinding, this);
        // listeners
        mboundView1androidViewViewOnClickListener = new ClickListener(this, 1);
        mboundView3androidViewViewOnClickListener = new ClickListener(this, 3);
        mboundView4androidViewViewOnClickListener = new ClickListener(this, 4);
        mboundView2androidViewViewOnClickListener = new ClickListener(this, 2);
        // Leaves only the 0x4 bit set, replacing the all-ones initial value, so the first
        // executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes through the setters so dirty bits and property notifications stay consistent;
        // other ids return false.
        if (10 == variableId) {
            setPresenter((SettingViewModel) variable);
        }
        else if (13 == variableId) {
            setUser((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPresenter(SettingViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 10, the same id setVariable routes here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setUser(LoginViewModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only full invalidation matters here; the presenter (0x1) and user (0x2) bits were
        // cleared above and rebind nothing, since both values are read at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.googleButton.setOnClickListener(mboundView1androidViewViewOnClickListener);
            this.facebookButton.setOnClickListener(mboundView2androidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(mboundView3androidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(mboundView4androidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // user
                LoginViewModel user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;

                // Without a user nothing happens, not even the analytics event.
                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    Analytics.INSTANCE.logEvent("LOGIN_START_GOOGLE", null);
                    // sign-in options carrying the app's Google client id
                    GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.l);
                    // Starts from GoogleSignInOptions.l and adds GoogleSignInOptions.m to
                    // builder.a before the client id is applied.
                    builder.a.add(GoogleSignInOptions.m);
                    String clientId = context.getString(com.lorsavo.pictool.R.string.google_login_client_id);
                    builder.d = true;
                    // Throws if the client-id string resource is empty, before anything is
                    // launched.
                    Preconditions.checkNotEmpty(clientId);
                    String serverClientId = builder.e;
                    // builder.e may already hold a server client id; a different one throws
                    // IllegalArgumentException, while the same one or none lets clientId be
                    // stored.
                    Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
                    builder.e = clientId;
                    // Builds the options and gets the sign-in Intent from the Google Sign-In
                    // client for this context.
                    Intent intent = GoogleSignIn.getClient(context, builder.build()).getSignInIntent();
                    // The result goes to a GoogleSignInResultCallback built with the same user and
                    // context.
                    Utils.getActivity(context).launchForResult(intent, new GoogleSignInResultCallback(user, context));
                }
                break;
            }
            case 2: {
                // user
                LoginViewModel user = mUser;
                // user != null
                boolean userJavaLangObjectNull = false;

                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {
                    Context context = getRoot().getContext();
                    // Logged only once a user is present; the token check below then decides the
                    // path.
                    Analytics.INSTANCE.logEvent("LOGIN_START_FACEBOOK", null);
                    AccessToken.Companion companion = AccessToken.Companion;
                    // When companion.c() is false, no token is used and user.loading3 is
                    // set to TRUE instead.
                    if (companion.c()) {
                        // reuse the token of the existing Facebook session
                        AccessToken token = companion.getCurrentAccessToken();
                        // 1100 and the empty string are passed through unchanged together with the
                        // token's e value.
                        user.loginToServer(context, 1100, token.e, "");
                    } else {
                        user.getLoading3().setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 3: {
                // presenter
                SettingViewModel presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Taps on the third bound view open the terms page through the presenter; a
                    // null presenter ignores the tap.
                    presenter.openTermsConditions(getRoot().getContext());
                }
                break;
            }
            case 4: {
                // presenter
                SettingViewModel presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // Same null rule as case 3, for the privacy policy.
                    presenter.openPrivacyPolicy(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): user
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
