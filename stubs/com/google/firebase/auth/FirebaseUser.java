package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for Firebase Auth's user.
 */
public abstract class FirebaseUser {

    /** The photo's address, or null. */
    public abstract Uri getPhotoUrl();

    /** Whether the user signed in anonymously. */
    public abstract boolean isAnonymous();
}
