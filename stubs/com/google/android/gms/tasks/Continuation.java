package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Continuation: makes a task's result from the completed task.
 */
public interface Continuation<T, R> {

    R then(Task<T> task) throws Exception;
}
