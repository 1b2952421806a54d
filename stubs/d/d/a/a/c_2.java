package d.d.a.a;

import d.e.b.a.l.a;
import d.e.b.a.l.g;

/**
 * Stand-in for FirebaseUI Auth's step after the Google sign-out: passes its outcome on.
 */
public final class c_2 implements a<Void, Void> {

    public final e_2 authUi;

    public c_2(e_2 authUi) {
        this.authUi = authUi;
    }

    @Override
    public Void a(g<Void> task) throws Exception {
        if (!task.d()) {
            throw task.a();
        }
        return null;
    }
}
