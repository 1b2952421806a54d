/*
 * Completes with a result or a failure and hands it to queued listeners; unlike Play services, it
 * takes no lock and lets a second completion go through instead of throwing.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task: completes once with a result or a failure, and runs each
 * queued listener once it is complete.
 */
public final class TaskImpl<T> extends Task<T> {

    /** The listeners waiting for completion. */
    public final ListenerQueue<T> listeners = new ListenerQueue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void setResult(T result) {
        this.result = result;
        complete = true;
        flush();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        flush();
    }

    @Override
    public boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<T, R> continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        listeners.add(new CompleteListenerEntry<>(TaskExecutors.MAIN_THREAD, task -> {
            try {
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        flush();
        return next;
    }

    @Override
    public TaskImpl<T> addOnSuccessListener(Executor executor, OnSuccessListener<T> listener) {
        listeners.add(new CompleteListenerEntry<>(executor, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(result);
            }
        }));
        flush();
        return this;
    }

    @Override
    public TaskImpl<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listeners.add(new CompleteListenerEntry<>(executor, task -> {
            if (!task.isSuccessful()) {
                listener.onFailure(exception);
            }
        }));
        flush();
        return this;
    }

    /** Runs the queued listeners if the task is complete. */
    public void flush() {
        if (complete) {
            listeners.runAll(this);
        }
    }

    public static final class ListenerQueue<T> {
        private final List<CompleteListenerEntry<T>> entries = new ArrayList<>();

        public void add(CompleteListenerEntry<T> entry) {
            entries.add(entry);
        }

        void runAll(Task<T> task) {
            List<CompleteListenerEntry<T>> due = new ArrayList<>(entries);
            entries.clear();
            for (CompleteListenerEntry<T> entry : due) {
                entry.run(task);
            }
        }
    }

    /** Binds listeners to an activity, so that none runs once it is gone. */
    public static final class LifecycleBinding {
        private final Activity activity;

        private LifecycleBinding(Activity activity) {
            this.activity = activity;
        }

        public static LifecycleBinding of(Activity activity) {
            return new LifecycleBinding(activity);
        }

        /**
         * Bound listeners are skipped only once the activity is finishing or destroyed, while Play
         * services removes them at the activity's onStop.
         */
        public void bind(CompleteListenerEntry<?> entry) {
            entry.boundTo = activity;
        }
    }
}
