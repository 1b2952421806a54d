package d.e.b.a.l;

/**
 * Stand-in for Play services' Continuation: makes a task's result from the completed task.
 */
public interface a<T, R> {

    R a(g<T> task) throws Exception;
}
