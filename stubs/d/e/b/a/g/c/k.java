package d.e.b.a.g.c;

import d.e.b.a.d.n.d_2;
import d.e.b.a.l.d0;

/**
 * Stand-in for Google Sign-In's sign-out call. No Google account is signed in here, so running
 * it succeeds at once.
 */
public final class k {

    public final d_2 client;
    /** Completes when the call has run. */
    public final d0<Void> result = new d0<>();

    public k(d_2 client) {
        this.client = client;
    }

    public void run() {
        result.setResult(null);
    }
}
