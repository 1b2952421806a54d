package com.google.firebase;

import android.content.Context;

import com.google.firebase.firestore.FirestoreMultiDbComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase app: the default app that FirebaseInitProvider makes at start, with
 * its application context, name and components (the Firestore replacement).
 */
public class FirebaseApp {

    private static FirebaseApp defaultApp;

    /** The application context. */
    public final Context applicationContext;
    /** The app's name. */
    public final String name = "[DEFAULT]";
    /** The app's components, by class. */
    public final Components components = new Components();

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext();
        components.all.put(FirestoreMultiDbComponent.class, new FirestoreMultiDbComponent());
    }

    /** Makes the default app; a new start replaces the one before. */
    public static FirebaseApp initializeApp(Context context) {
        defaultApp = new FirebaseApp(context);
        return defaultApp;
    }

    /** The default app, or null before it was made. */
    public static FirebaseApp getInstance() {
        // Gives null before initializeApp, where Firebase's getInstance throws
        // IllegalStateException.
        return defaultApp;
    }

    /** Checks that the app is usable; an app here is never deleted, so it always is. */
    public void checkNotDeleted() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> all = new HashMap<>();

        public <T> T get(Class<T> type) {
            return type.cast(all.get(type));
        }
    }
}
