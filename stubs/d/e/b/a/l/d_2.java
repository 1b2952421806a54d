package d.e.b.a.l;

/**
 * Stand-in for Play services' OnFailureListener.
 */
public interface d_2 {

    void a(Exception e);
}
