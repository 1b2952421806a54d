package d.e.b.a.d.n;

/**
 * Stand-in for the Google Sign-In client: g_3 is its API client.
 */
public final class c_2 {

    public final d_2 g_3 = new d_2();
}
