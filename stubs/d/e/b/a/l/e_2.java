package d.e.b.a.l;

/**
 * Stand-in for Play services' OnSuccessListener.
 */
public interface e_2<T> {

    void a(T result);
}
