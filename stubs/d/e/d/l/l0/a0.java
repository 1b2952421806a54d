package d.e.d.l.l0;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Firebase Auth's dispatcher: b posts to the main thread.
 */
public final class a0 {

    public final Handler b = new Handler(Looper.getMainLooper());
}
