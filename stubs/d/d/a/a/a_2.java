package d.d.a.a;

/**
 * Stand-in for FirebaseUI Auth's custom sign-in layout; none is set here.
 */
public final class a_2 {
}
