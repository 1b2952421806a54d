package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firestore's component: one in-memory database per database id.
 */
public final class FirestoreMultiDbComponent {

    private final Map<String, FirebaseFirestore> databases = new HashMap<>();

    /**
     * Unlike Firestore's synchronized get, this stub's get takes no lock.
     */
    public FirebaseFirestore get(String databaseId) {
        FirebaseFirestore database = databases.get(databaseId);
        if (database == null) {
            database = new FirebaseFirestore(databaseId);
            databases.put(databaseId, database);
        }
        return database;
    }
}
