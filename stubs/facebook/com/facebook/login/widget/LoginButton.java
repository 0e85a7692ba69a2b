package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.List;

import y9.j_2;

/**
 * Stand-in for the Facebook SDK's LoginButton: a click logs in through the LoginManager with the
 * permissions set; x is the callback manager registered on it, y the log tag.
 */
public class LoginButton extends Button {
    public static final String y = "LoginButton";
    public j_2 x;
    private List<String> permissions = Arrays.asList("public_profile");
    private Fragment fragment;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Continue with Facebook");
        setOnClickListener(v -> getLoginManager().logIn(null, permissions));
    }

    public void setPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public LoginManager getLoginManager() {
        return LoginManager.getInstance();
    }
}
