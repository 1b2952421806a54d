package com.google.firebase.auth.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Firebase Auth's dispatcher: handler posts to the main thread.
 */
public final class MainThreadDispatcher {

    public final Handler handler = new Handler(Looper.getMainLooper());
}
