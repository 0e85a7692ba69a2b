/*
 * Plain holder of one sign-in flow's settings with a copied provider list; unlike FirebaseUI's
 * class, it is not Parcelable.
 */
package com.firebase.ui.auth.data.model;

import com.firebase.ui.auth.AuthUI;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseUI Auth's FlowParameters: the app and the providers of one sign-in flow,
 * with its look and options.
 */
public final class FlowParameters {
    public final String appName;
    public final List<AuthUI.IdpConfig> providers;
    public final int themeId;
    public final int logoId;
    public final String termsOfServiceUrl;
    public final String privacyPolicyUrl;
    public final boolean enableCredentials;
    public final boolean enableHints;
    public final boolean enableAnonymousUpgrade;
    public final boolean alwaysShowProviderChoice;
    public final String emailLink;
    public final Object actionCodeSettings;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId, String termsOfServiceUrl, String privacyPolicyUrl, boolean enableCredentials, boolean enableHints, boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice, String emailLink, Object actionCodeSettings) {
        this.appName = appName;
        this.providers = new ArrayList<>(providers);
        this.themeId = themeId;
        this.logoId = logoId;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.enableCredentials = enableCredentials;
        this.enableHints = enableHints;
        this.enableAnonymousUpgrade = enableAnonymousUpgrade;
        this.alwaysShowProviderChoice = alwaysShowProviderChoice;
        this.emailLink = emailLink;
        this.actionCodeSettings = actionCodeSettings;
    }
}
