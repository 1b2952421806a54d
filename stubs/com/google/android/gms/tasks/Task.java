package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task: the result of work that may finish later.
 */
public abstract class Task<T> {

    /** Whether the task completed without a failure. */
    public abstract boolean isSuccessful();

    /** The failure, or null. */
    public abstract Exception getException();

    /** A task completed by the continuation once this one completes. */
    public abstract <R> Task<R> continueWith(Continuation<T, R> continuation);

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<T> listener);

    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener listener);
}
