/*
 * Builds the login sheet's view and connects it to shared view models and the Facebook SDK.
 * onCreateView inflates the layout, binds LoginViewModel as user and SettingViewModel as
 * presenter, and lets a BaseActivity host observe the view model's state. It then adds two
 * observers: one clicks the login button when getLoading3() is true, and one dismisses the sheet
 * when getLoggedIn() is true. Facebook activity results go from onActivityResult to
 * callbackManager, and FacebookLoginCallback forwards the resulting token to LoginViewModel.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.LoginFormBinding;
import app.viewmodel.BaseActivity;
import app.viewmodel2.SettingViewModel;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;

import util.Utils;

import y9.j_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet with a Facebook login button. View models come from a ViewModelProvider over the activity,
 * so any other user of that owner gets the same instances.
 */
public final class LoginFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();
    public static final String TAG = LoginFragment.class.getSimpleName();
    /**
     * Set in onCreateView. Every later read checks it for null and throws rather than using an
     * unset binding.
     */
    public LoginFormBinding binding;
    /**
     * One instance per fragment. It is handed to the button's login manager and stored on the
     * button, and onActivityResult forwards every result to it.
     */
    public final CallbackManagerImpl callbackManager = new CallbackManagerImpl();
    /**
     * Run by LoginStateObserver after a successful login dismisses the sheet. This class never
     * assigns it, so it runs only if a caller sets the field before login completes.
     */
    public kotlin.jvm.functions.Function0<Unit> loginCallback;
    /**
     * Assigned in onCreateView. FacebookLoginCallback reads it in b() and throws if it is still
     * unset.
     */
    public LoginViewModel viewModel;

    public static final class Companion {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback manager receives every request code, including ones that the login button
        // did not start.
        this.callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int includeId = LoginFormBinding.sIncludeId;
        // Inflated with a null parent and attachToRoot false, so no container is consulted here.
        LoginFormBinding loginFormBinding = (LoginFormBinding) DataBindingUtil.inflate(layoutInflater, com.lorsavo.pictool.R.layout.login_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(loginFormBinding, "inflate(inflater)");
        this.binding = loginFormBinding;
        // Must be assigned before the bindings below, which all read viewModel.
        this.viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        LoginFormBinding loginFormBinding2 = this.binding;
        if (loginFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        LoginViewModel loginViewModel = this.viewModel;
        if (loginViewModel != null) {
            loginFormBinding2.setUser(loginViewModel);
            LoginFormBinding loginFormBinding3 = this.binding;
            if (loginFormBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            loginFormBinding3.setPresenter(new ViewModelProvider(requireActivity()).get(SettingViewModel.class));
            ViewDataBinding viewDataBinding = this.binding;
            if (viewDataBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The view lifecycle owner stops the binding's LiveData updates when the view is
            // destroyed, even if the fragment instance stays alive.
            viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // When Utils.getBaseActivity returns null, or there is no activity, state
                // observation is skipped and the rest of setup continues.
                BaseActivity baseActivity = Utils.getBaseActivity(activity);
                if (baseActivity != null) {
                    LoginViewModel loginViewModel2 = this.viewModel;
                    if (loginViewModel2 != null) {
                        baseActivity.observeState(loginViewModel2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            }
            LoginViewModel loginViewModel3 = this.viewModel;
            if (loginViewModel3 != null) {
                loginViewModel3.getLoading3().e(getViewLifecycleOwner(), new LoginButtonObserver(this));
                LoginFormBinding loginFormBinding4 = this.binding;
                if (loginFormBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Every login started from this button asks for the email and public_profile
                // permissions.
                loginFormBinding4.mLoginButton.setPermissions("email", "public_profile");
                LoginFormBinding loginFormBinding5 = this.binding;
                if (loginFormBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Attaching the button to this fragment sends the login result back through this
                // fragment's onActivityResult to callbackManager.
                loginFormBinding5.mLoginButton.setFragment(this);
                LoginFormBinding loginFormBinding6 = this.binding;
                if (loginFormBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                LoginButton loginButton = loginFormBinding6.mLoginButton;
                CallbackManagerImpl manager = this.callbackManager;
                // A new FacebookLoginCallback is created each time the view is built.
                FacebookLoginCallback facebookLoginCallback = new FacebookLoginCallback(this);
                loginButton.getLoginManager().g(manager, facebookLoginCallback);
                // The button keeps only the first callback manager registered on it.
                j_2 registered = loginButton.x;
                // When x already holds this same manager nothing changes. A different manager is
                // kept as it is, and only a warning is logged.
                if (registered == null) {
                    loginButton.x = manager;
                } else if (registered != manager) {
                    Log.w(LoginButton.y, "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
                }
                LoginViewModel loginViewModel4 = this.viewModel;
                if (loginViewModel4 != null) {
                    // LoginStateObserver dismisses the sheet and runs loginCallback once
                    // getLoggedIn() delivers true.
                    loginViewModel4.getLoggedIn().e(getViewLifecycleOwner(), new LoginStateObserver(this));
                    ViewDataBinding viewDataBinding2 = this.binding;
                    if (viewDataBinding2 != null) {
                        View view = viewDataBinding2.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
                        // The root is returned only after every binding, listener and observer
                        // above is in place.
                        return view;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
