package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Stand-in for the Google Sign-In client factory.
 */
public final class GoogleSignIn {

    /** The Google Sign-In client. */
    public static GoogleSignInClient getClient(Context context) {
        return new GoogleSignInClient();
    }
}
