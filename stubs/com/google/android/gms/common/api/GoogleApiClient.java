package com.google.android.gms.common.api;

import com.google.android.gms.auth.api.signin.internal.SignOutCall;

/**
 * Stand-in for the Google API client: runs a call and hands it back as its pending result.
 */
public final class GoogleApiClient {

    public SignOutCall execute(SignOutCall call) {
        call.run();
        return call;
    }
}
