package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' counter behind "when all": completes its task once n tasks have
 * completed, with the last failure if any failed.
 */
public final class WhenAllCounter implements OnSuccessListener<Object>, OnFailureListener {

    private final TaskImpl<Void> task;
    private int remaining;
    private Exception failure;

    public WhenAllCounter(int n, TaskImpl<Void> task) {
        this.remaining = n;
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        countDown();
    }

    @Override
    public void onFailure(Exception e) {
        failure = e;
        countDown();
    }

    private void countDown() {
        if (--remaining > 0) {
            return;
        }
        if (failure == null) {
            task.setResult(null);
        } else {
            task.setException(failure);
        }
    }
}
