package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.TaskImpl;

/**
 * Stand-in for Google Sign-In's sign-out call. No Google account is signed in here, so running
 * it succeeds at once.
 */
public final class SignOutCall {

    public final GoogleApiClient client;
    /** Completes when the call has run. */
    public final TaskImpl<Void> result = new TaskImpl<>();

    public SignOutCall(GoogleApiClient client) {
        this.client = client;
    }

    public void run() {
        result.setResult(null);
    }
}
