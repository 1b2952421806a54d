package d.e.b.a.l;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task: the result of work that may finish later.
 */
public abstract class g<T> {

    /** Whether the task completed without a failure. */
    public abstract boolean d();

    /** The failure, or null. */
    public abstract Exception a();

    /** A task completed by the continuation once this one completes. */
    public abstract <R> g<R> a(a<T, R> continuation);

    public abstract g<T> a(Executor executor, e_2<T> listener);

    public abstract g<T> a(Executor executor, d_2 listener);
}
