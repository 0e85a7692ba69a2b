/*
 * Activity for the /account/login route that shows the login screen by placing a LoginFragment
 * into R.id.container and creating LoginViewModel for this activity.
 */
package com.lorsavo.pictool.account;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.login.LoginFragment;
import app.login.LoginViewModel;

@Route(path = "/account/login")
public final class LoginActivity extends BaseActivity
{
    @Override
    public final void onCreate(Bundle bundle) {
        LoginViewModel loginViewModel;
        super.onCreate(bundle);
        this.setContentView(R.layout.login_activity);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        // Getting the view model through the provider keeps one instance per activity across
        // configuration changes.
        loginViewModel = viewModelProvider.get(LoginViewModel.class);

        // Done only on first creation: after recreation the FragmentManager restores the fragment
        // itself, and replacing again would discard that restored state.
        if (bundle == null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            LoginFragment.Companion fragmentCompanion = LoginFragment.Companion;
            fragmentTransaction.replace(R.id.container, new LoginFragment(), (String) null);
            fragmentTransaction.commit();
        }
    }
}
