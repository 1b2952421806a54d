package d.e.d.l;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for Firebase Auth's call of one state listener.
 */
public final class w0 implements Runnable {

    private final FirebaseAuth auth;
    private final FirebaseAuth.a_2 listener;

    public w0(FirebaseAuth auth, FirebaseAuth.a_2 listener) {
        this.auth = auth;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(auth);
    }
}
