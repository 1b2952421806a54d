package d.e.d.l;

import android.net.Uri;

/**
 * Stand-in for Firebase Auth's user.
 */
public abstract class s {

    /** The photo's address, or null. */
    public abstract Uri h();

    /** Whether the user signed in anonymously. */
    public abstract boolean i();
}
