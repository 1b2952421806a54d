package d.e.b.a.b.a.d;

/**
 * Stand-in for Google Sign-In's sign-in API; the sign-out runs through the client here.
 */
public final class d_2 {
}
