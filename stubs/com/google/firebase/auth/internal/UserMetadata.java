package com.google.firebase.auth.internal;

/**
 * Stand-in for Firebase Auth's user metadata: the last sign-in and the creation, in ms.
 */
public final class UserMetadata {

    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public UserMetadata(long creationTimestamp, long lastSignInTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
    }
}
