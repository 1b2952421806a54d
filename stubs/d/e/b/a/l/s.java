package d.e.b.a.l;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' queued completion listener: runs the listener on its executor,
 * unless the activity it is bound to is gone by then.
 */
public final class s<T> {

    public final Executor executor;
    public final c_2<T> listener;
    Activity boundTo;

    public s(Executor executor, c_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void a(g<T> task) {
        executor.execute(() -> {
            if (boundTo == null || !(boundTo.isFinishing() || boundTo.isDestroyed())) {
                listener.a(task);
            }
        });
    }
}
