package d.e.d.l;

/**
 * Stand-in for Firebase Auth's sign-in result.
 */
public final class e_2 {

    public final s user;

    public e_2(s user) {
        this.user = user;
    }
}
