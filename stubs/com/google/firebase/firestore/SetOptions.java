package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's set options: OVERWRITE writes the whole document over any earlier one.
 */
public final class SetOptions {

    public static final SetOptions OVERWRITE = new SetOptions();
}
