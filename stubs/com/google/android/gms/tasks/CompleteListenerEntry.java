package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' queued completion listener: runs the listener on its executor,
 * unless the activity it is bound to is gone by then.
 */
public final class CompleteListenerEntry<T> {

    public final Executor executor;
    public final OnCompleteListener<T> listener;
    Activity boundTo;

    public CompleteListenerEntry(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(Task<T> task) {
        executor.execute(() -> {
            if (boundTo == null || !(boundTo.isFinishing() || boundTo.isDestroyed())) {
                listener.onComplete(task);
            }
        });
    }
}
