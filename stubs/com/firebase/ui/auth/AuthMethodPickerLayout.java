package com.firebase.ui.auth;

/**
 * Stand-in for FirebaseUI Auth's custom sign-in layout; none is set here.
 */
public final class AuthMethodPickerLayout {
}
