package d.e.d;

import android.content.Context;

import d.e.d.p.j;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase app: the default app that FirebaseInitProvider makes at start, with
 * its application context, name and components (the Firestore replacement).
 */
public class d_2 {

    private static d_2 defaultApp;

    /** The application context. */
    public final Context a;
    /** The app's name. */
    public final String b = "[DEFAULT]";
    /** The app's components, by class. */
    public final Components d_4 = new Components();

    private d_2(Context context) {
        a = context.getApplicationContext();
        d_4.all.put(j.class, new j());
    }

    /** Makes the default app; a new start replaces the one before. */
    public static d_2 a(Context context) {
        defaultApp = new d_2(context);
        return defaultApp;
    }

    /** The default app, or null before it was made. */
    public static d_2 e() {
        return defaultApp;
    }

    /** Checks that the app is usable; an app here is never deleted, so it always is. */
    public void a() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> all = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(all.get(type));
        }
    }
}
