package a.a.a.a;

import android.content.Context;

import d.e.b.a.d.n.c_2;

/**
 * Stand-in for the Google Sign-In client factory and FirebaseUI's precondition check.
 */
public final class a_2 {

    /** The Google Sign-In client. */
    public static c_2 a(Context context) {
        return new c_2();
    }

    public static <T> T a(T reference, String message, Object... args) {
        if (reference == null) {
            throw new NullPointerException(String.format(message, args));
        }
        return reference;
    }
}
