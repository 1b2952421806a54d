package d.e.d.l.l0;

/**
 * Stand-in for Firebase Auth's user metadata: b the last sign-in, c the creation, in ms.
 */
public final class m0 {

    public final long b;
    public final long c;

    public m0(long creationTimestamp, long lastSignInTimestamp) {
        this.c = creationTimestamp;
        this.b = lastSignInTimestamp;
    }
}
