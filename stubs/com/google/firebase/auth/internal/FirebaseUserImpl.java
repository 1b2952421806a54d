/*
 * Anonymity is fixed here; Firebase Auth derives it from the user's sign-in data.
 */
package com.google.firebase.auth.internal;

import android.net.Uri;

import com.google.firebase.auth.FirebaseUser;

/**
 * Stand-in for Firebase Auth's user: its profile and its sign-in times.
 */
public final class FirebaseUserImpl extends FirebaseUser {

    public final UserProfile profile;
    public final UserMetadata metadata;
    private final boolean anonymous;

    public FirebaseUserImpl(UserProfile profile, UserMetadata metadata, boolean anonymous) {
        this.profile = profile;
        this.metadata = metadata;
        this.anonymous = anonymous;
    }

    @Override
    public Uri getPhotoUrl() {
        return profile.photoUrl == null ? null : Uri.parse(profile.photoUrl);
    }

    @Override
    public boolean isAnonymous() {
        return anonymous;
    }
}
