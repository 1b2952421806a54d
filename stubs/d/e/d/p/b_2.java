package d.e.d.p;

import d.e.d.p.w.n;

/**
 * Stand-in for a Firestore collection reference.
 */
public final class b_2 {

    public final n path;
    public final g database;

    public b_2(n path, g database) {
        this.path = path;
        this.database = database;
    }

    /** The document with this id in the collection. */
    public DocumentReference a(String id) {
        return new DocumentReference(path + "/" + id, database);
    }
}
