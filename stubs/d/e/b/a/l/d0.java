package d.e.b.a.l;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task: completes once with a result or a failure, and runs each
 * queued listener once it is complete.
 */
public final class d0<T> extends g<T> {

    /** The listeners waiting for completion. */
    public final ListenerQueue<T> b = new ListenerQueue<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void setResult(T result) {
        this.result = result;
        complete = true;
        f();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        f();
    }

    @Override
    public boolean d() {
        return complete && exception == null;
    }

    @Override
    public Exception a() {
        return exception;
    }

    @Override
    public <R> g<R> a(a<T, R> continuation) {
        d0<R> next = new d0<>();
        b.a(new s<>(i.a, task -> {
            try {
                next.setResult(continuation.a(task));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        f();
        return next;
    }

    @Override
    public d0<T> a(Executor executor, e_2<T> listener) {
        b.a(new s<>(executor, task -> {
            if (task.d()) {
                listener.a(result);
            }
        }));
        f();
        return this;
    }

    @Override
    public d0<T> a(Executor executor, d_2 listener) {
        b.a(new s<>(executor, task -> {
            if (!task.d()) {
                listener.a(exception);
            }
        }));
        f();
        return this;
    }

    /** Runs the queued listeners if the task is complete. */
    public void f() {
        if (complete) {
            b.runAll(this);
        }
    }

    public static final class ListenerQueue<T> {
        private final List<s<T>> entries = new ArrayList<>();

        public void a(s<T> entry) {
            entries.add(entry);
        }

        void runAll(g<T> task) {
            List<s<T>> due = new ArrayList<>(entries);
            entries.clear();
            for (s<T> entry : due) {
                entry.a(task);
            }
        }
    }

    /** Binds listeners to an activity, so that none runs once it is gone. */
    public static final class a_2 {
        private final Activity activity;

        private a_2(Activity activity) {
            this.activity = activity;
        }

        public static a_2 b(Activity activity) {
            return new a_2(activity);
        }

        public void a(s<?> entry) {
            entry.boundTo = activity;
        }
    }
}
