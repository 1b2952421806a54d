package d.e.d.p;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firestore's component: one in-memory database per database id.
 */
public final class j {

    private final Map<String, g> databases = new HashMap<>();

    public g a(String databaseId) {
        g database = databases.get(databaseId);
        if (database == null) {
            database = new g(databaseId);
            databases.put(databaseId, database);
        }
        return database;
    }
}
