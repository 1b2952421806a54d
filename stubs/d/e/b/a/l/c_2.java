package d.e.b.a.l;

/**
 * Stand-in for Play services' OnCompleteListener.
 */
public interface c_2<T> {

    void a(g<T> task);
}
