package d.e.d.p;

/**
 * Stand-in for Firestore's set options: c writes the whole document over any earlier one.
 */
public final class q {

    public static final q c = new q();
}
