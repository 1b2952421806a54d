package d.e.b.a.d.o;

import android.text.TextUtils;

import d.e.b.a.l.d0;
import d.e.b.a.l.d_2;
import d.e.b.a.l.e_2;
import d.e.b.a.l.g;
import d.e.b.a.l.l;

/**
 * Stand-in for Play services' precondition checks and task helpers.
 */
public final class p {

    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void a(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static String c(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** A task already completed with this result. */
    public static <T> g<T> d(T result) {
        d0<T> task = new d0<>();
        task.setResult(result);
        return task;
    }

    /** Counts the task down on the counter when it completes. */
    @SuppressWarnings("unchecked")
    public static void a(g task, l counter) {
        task.a(Runnable::run, (e_2) counter);
        task.a(Runnable::run, (d_2) counter);
    }
}
