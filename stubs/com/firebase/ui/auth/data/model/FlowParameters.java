/*
 * Holds the sign-in screen's settings for a parcel; with no CREATOR, unlike FirebaseUI's class, it
 * cannot be read back.
 */
package com.firebase.ui.auth.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.firebase.ui.auth.AuthMethodPickerLayout;
import com.firebase.ui.auth.AuthUI;

import java.util.List;

/**
 * Stand-in for FirebaseUI Auth's flow parameters: what the sign-in screen offers and shows.
 */
public final class FlowParameters implements Parcelable {

    public final String appName;
    public final List<AuthUI.IdpConfig> providers;
    public final int theme;
    public final int logo;
    public final String termsOfServiceUrl;
    public final String privacyPolicyUrl;
    public final boolean credentialsEnabled;
    public final boolean hintsEnabled;
    public final boolean anonymousUpgrade;
    public final boolean alwaysShowProviders;
    public final String emailLink;
    public final AuthMethodPickerLayout customLayout;

    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int theme, int logo, String termsOfServiceUrl,
               String privacyPolicyUrl, boolean credentialsEnabled, boolean hintsEnabled, boolean anonymousUpgrade,
               boolean alwaysShowProviders, String emailLink, AuthMethodPickerLayout customLayout) {
        this.appName = appName;
        // Stores the list as given, null too; FirebaseUI checks it and keeps an unmodifiable copy.
        this.providers = providers;
        this.theme = theme;
        this.logo = logo;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.credentialsEnabled = credentialsEnabled;
        this.hintsEnabled = hintsEnabled;
        this.anonymousUpgrade = anonymousUpgrade;
        this.alwaysShowProviders = alwaysShowProviders;
        this.emailLink = emailLink;
        this.customLayout = customLayout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes all but the custom layout, which is not set here. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeTypedList(providers);
        dest.writeInt(theme);
        dest.writeInt(logo);
        dest.writeString(termsOfServiceUrl);
        dest.writeString(privacyPolicyUrl);
        dest.writeBooleanArray(new boolean[]{credentialsEnabled, hintsEnabled, anonymousUpgrade, alwaysShowProviders});
        dest.writeString(emailLink);
    }
}
