package com.google.android.gms.common.internal;

import com.google.android.gms.auth.api.signin.internal.SignOutCall;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Play services' pending-result helper: the pending call's result as a task.
 */
public final class PendingResultUtil {

    public static Task<Void> toVoidTask(SignOutCall pending) {
        return pending.result;
    }
}
