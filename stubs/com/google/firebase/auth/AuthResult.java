package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's sign-in result.
 */
public final class AuthResult {

    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
