package com.google.firebase.firestore;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for a Firestore document reference in the in-memory database.
 */
public final class DocumentReference {

    public final String path;
    public final FirebaseFirestore database;

    DocumentReference(String path, FirebaseFirestore database) {
        this.path = path;
        this.database = database;
    }

    /** Stores the object as this document, replacing any earlier one; the task is complete. */
    public Task<Void> set(Object data, SetOptions options) {
        Preconditions.checkNotNull(data, "Provided data must not be null.");
        // Ignores options: merge replaces too, unlike Firestore.
        database.documents.put(path, data);
        return Tasks.forResult(null);
    }
}
