package d.e.b.a.d.o;

import d.e.b.a.g.c.k;
import d.e.b.a.l.g;

/**
 * Stand-in for Play services' pending-result helper: the pending call's result as a task.
 */
public final class q {

    public static g<Void> a(k pending) {
        return pending.result;
    }
}
