package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Google Sign-In client: apiClient is its API client.
 */
public final class GoogleSignInClient {

    public final GoogleApiClient apiClient = new GoogleApiClient();
}
