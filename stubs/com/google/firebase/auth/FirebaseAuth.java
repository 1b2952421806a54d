package com.google.firebase.auth;

import d.e.b.a.l.d0;
import d.e.b.a.l.g;
import d.e.d.d_2;
import d.e.d.l.e_2;
import d.e.d.l.l0.a0;
import d.e.d.l.l0.g0;
import d.e.d.l.l0.k0;
import d.e.d.l.l0.m0;
import d.e.d.l.s;
import d.e.d.l.w0;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth. No account server is reached: anonymous sign-in makes a new user
 * here, and each change of user is told to the state listeners on the main thread.
 */
public class FirebaseAuth {

    /** A listener told of each change of the signed-in user. */
    public interface a_2 {
        void a(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    public final d_2 app;
    /** The signed-in user, or null. */
    public s f;
    /** The state listeners. */
    public final List<a_2> d_4 = new ArrayList<>();
    /** Posts to the main thread. */
    public final a0 o = new a0();

    private FirebaseAuth(d_2 app) {
        this.app = app;
    }

    /** The instance of the default Firebase app. */
    public static FirebaseAuth getInstance() {
        d_2 app = d_2.e();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /**
     * Signs in anonymously: a new anonymous user with a fresh uid, first signed in now.
     */
    public g<e_2> b() {
        long now = System.currentTimeMillis();
        k0 user = new k0(new g0(UUID.randomUUID().toString(), null, null, null), new m0(now, now), true);
        f = user;
        notifyListeners();
        d0<e_2> task = new d0<>();
        task.setResult(new e_2(user));
        return task;
    }

    public void signOut() {
        f = null;
        notifyListeners();
    }

    private void notifyListeners() {
        for (a_2 listener : d_4) {
            o.b.post(new w0(this, listener));
        }
    }
}
