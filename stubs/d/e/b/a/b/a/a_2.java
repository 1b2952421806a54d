package d.e.b.a.b.a;

import d.e.b.a.b.a.d.d_2;

/**
 * Stand-in for Google Sign-In's API entry points: g is the sign-in API.
 */
public final class a_2 {

    public static final d_2 g = new d_2();
}
