package d.d.a.a;

import com.google.firebase.auth.FirebaseAuth;

import d.e.b.a.l.a;
import d.e.b.a.l.g;

/**
 * Stand-in for FirebaseUI Auth's last sign-out step: signs Firebase Auth out once the
 * credentials and Google are signed out, and passes their outcome on.
 */
public final class d_2 implements a<Void, Void> {

    public final e_2 authUi;

    public d_2(e_2 authUi) {
        this.authUi = authUi;
    }

    @Override
    public Void a(g<Void> task) throws Exception {
        FirebaseAuth.getInstance().signOut();
        if (!task.d()) {
            throw task.a();
        }
        return null;
    }
}
