package d.e.b.a.d.n;

import d.e.b.a.g.c.k;

/**
 * Stand-in for the Google API client: runs a call and hands it back as its pending result.
 */
public final class d_2 {

    public k b(k call) {
        call.run();
        return call;
    }
}
