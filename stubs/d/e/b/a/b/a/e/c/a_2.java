package d.e.b.a.b.a.e.c;

/**
 * Stand-in for a Google Sign-In options extension, known by its type.
 */
public final class a_2 {

    public final int type;

    public a_2(int type) {
        this.type = type;
    }
}
