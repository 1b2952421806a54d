package d.e.b.a.g.a;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's start-up: keeps the app id it was initialized with. No ad
 * server is reached.
 */
public final class lb2 {

    private static final lb2 INSTANCE = new lb2();

    /** The app id, or null before initialization. */
    public String appId;

    public static lb2 a() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Runnable onComplete) {
        this.appId = appId;
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
