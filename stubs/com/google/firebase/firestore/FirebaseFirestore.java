package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a Firestore database: a small working replacement that keeps each document in
 * memory under its path ("collection/id").
 */
public final class FirebaseFirestore {

    public final String databaseId;
    /** The documents by path; made when the client is first configured. */
    public Map<String, Object> documents;

    FirebaseFirestore(String databaseId) {
        this.databaseId = databaseId;
    }

    /** Configures the client on first use. */
    public void ensureClientConfigured() {
        if (documents == null) {
            // Firestore starts its client here; this stub only makes a map.
            documents = new LinkedHashMap<>();
        }
    }
}
