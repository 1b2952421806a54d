package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task helpers.
 */
public final class Tasks {

    /** A task already completed with this result. */
    public static <T> Task<T> forResult(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    /** Counts the task down on the counter when it completes. */
    @SuppressWarnings("unchecked")
    public static void countDownOnCompletion(Task task, WhenAllCounter counter) {
        task.addOnSuccessListener(Runnable::run, counter);
        task.addOnFailureListener(Runnable::run, counter);
    }
}
