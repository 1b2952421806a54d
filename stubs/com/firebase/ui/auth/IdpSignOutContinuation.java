package com.firebase.ui.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for FirebaseUI Auth's step after the Google sign-out: passes its outcome on.
 */
public final class IdpSignOutContinuation implements Continuation<Void, Void> {

    public final AuthUI authUi;

    public IdpSignOutContinuation(AuthUI authUi) {
        this.authUi = authUi;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    }
}
