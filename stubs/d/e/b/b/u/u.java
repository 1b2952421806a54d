package d.e.b.b.u;

/**
 * Stand-in for Firebase's precondition checks.
 */
public final class u {

    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
