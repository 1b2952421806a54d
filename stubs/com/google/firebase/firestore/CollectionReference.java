package com.google.firebase.firestore;

import com.google.firebase.firestore.model.ResourcePath;

/**
 * Stand-in for a Firestore collection reference.
 */
public final class CollectionReference {

    public final ResourcePath path;
    public final FirebaseFirestore database;

    public CollectionReference(ResourcePath path, FirebaseFirestore database) {
        this.path = path;
        this.database = database;
    }

    /** The document with this id in the collection. */
    public DocumentReference document(String id) {
        // A null id gives a path ending in null here; Firestore throws.
        return new DocumentReference(path + "/" + id, database);
    }
}
