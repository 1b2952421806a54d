package com.firebase.ui.auth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for FirebaseUI Auth's last sign-out step: signs Firebase Auth out once the
 * credentials and Google are signed out, and passes their outcome on.
 */
public final class SignOutContinuation implements Continuation<Void, Void> {

    public final AuthUI authUi;

    public SignOutContinuation(AuthUI authUi) {
        this.authUi = authUi;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        FirebaseAuth.getInstance().signOut();
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    }
}
