package d.e.d.p;

import d.e.b.a.l.d0;
import d.e.b.b.u.u;

/**
 * Stand-in for a Firestore document reference in the in-memory database.
 */
public final class DocumentReference {

    public final String path;
    public final g database;

    DocumentReference(String path, g database) {
        this.path = path;
        this.database = database;
    }

    /** Stores the object as this document, replacing any earlier one; the task is complete. */
    public d0<Void> a(Object data, q options) {
        u.b(data, "Provided data must not be null.");
        database.documents.put(path, data);
        d0<Void> task = new d0<>();
        task.setResult(null);
        return task;
    }
}
