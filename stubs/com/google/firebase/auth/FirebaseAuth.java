package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.MainThreadDispatcher;
import com.google.firebase.auth.internal.UserMetadata;
import com.google.firebase.auth.internal.UserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth. No account server is reached: anonymous sign-in makes a new user
 * here, and each change of user is told to the state listeners on the main thread.
 */
public class FirebaseAuth {

    /** A listener told of each change of the signed-in user. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    public final FirebaseApp app;
    /** The signed-in user, or null. */
    public FirebaseUser currentUser;
    /** The state listeners. */
    public final List<AuthStateListener> authStateListeners = new ArrayList<>();
    /** Posts to the main thread. */
    public final MainThreadDispatcher dispatcher = new MainThreadDispatcher();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default Firebase app. */
    public static FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseAuth(app);
        }
        return instance;
    }

    /**
     * Signs in anonymously: a new anonymous user with a fresh uid, first signed in now.
     */
    public Task<AuthResult> signInAnonymously() {
        long now = System.currentTimeMillis();
        // Always makes a new user, unlike Firebase Auth, which returns an anonymous user already
        // signed in.
        FirebaseUserImpl user = new FirebaseUserImpl(new UserProfile(UUID.randomUUID().toString(), null, null, null),
                new UserMetadata(now, now), true);
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(new AuthResult(user));
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : authStateListeners) {
            dispatcher.handler.post(new AuthStateNotifier(this, listener));
        }
    }
}
