package com.firebase.ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseUI Auth's entry point: the sign-in screen's builder and providers, and
 * the credential part of sign-out.
 */
public final class AuthUI {

    /** The application context. */
    public static Context applicationContext;
    private static AuthUI instance;

    /** The Firebase app. */
    public final FirebaseApp app;

    private AuthUI(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default Firebase app. */
    public static AuthUI getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new AuthUI(app);
            applicationContext = app.applicationContext;
        }
        return instance;
    }

    /** Forgets saved credentials: none are saved here, so the task is complete at once. */
    public Task<Void> disableAutoSignIn(Context context) {
        return Tasks.forResult(null);
    }

    /** Builds the sign-in screen's parameters. */
    public final class SignInIntentBuilder {
        /** The providers. */
        public final List<IdpConfig> providers = new ArrayList<>();
        /** The logo. */
        public int logo;
        /** The theme. */
        public int theme;
        /** Whether the provider choice is always shown. */
        public boolean alwaysShowProviderChoice;
        /** Whether credentials are saved. */
        public boolean enableCredentials = true;
        /** Whether hints are shown. */
        public boolean enableHints = true;
        /** The custom layout, or null. */
        public AuthMethodPickerLayout authMethodPickerLayout;
    }

    /** A sign-in provider: its id, with its parameters. */
    public static final class IdpConfig implements Parcelable {
        public final String providerId;
        public final Bundle params;

        public IdpConfig(String providerId, Bundle params) {
            this.providerId = providerId;
            this.params = params;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IdpConfig && providerId.equals(((IdpConfig) other).providerId);
        }

        @Override
        public int hashCode() {
            return providerId.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(providerId);
            dest.writeBundle(params);
        }

        /** Builds a provider: its id and its parameters. */
        public static class Builder {
            public final Bundle params = new Bundle();
            public final String providerId;

            Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId, params);
            }
        }

        /** Builds the email provider. */
        public static final class EmailBuilder extends Builder {
            public EmailBuilder() {
                super("password");
            }
        }

        /** Builds the Google provider. */
        public static final class GoogleBuilder extends Builder {
            public GoogleBuilder() {
                super("google.com");
            }
        }
    }
}
