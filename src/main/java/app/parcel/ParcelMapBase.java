package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of writers that store keyed entries in a stream. The caches are shared with every copy,
 * so nested writers look up read and write methods and classes only once.
 */
public abstract class ParcelMapBase {

    /**
     * The caches are passed in, not created, so copy() can hand the same maps to nested writers.
     * ArrayMap is not thread-safe, so writers sharing them belong on one thread.
     */
    public final ArrayMap<String, Method> readMethodCache;
    public final ArrayMap<String, Method> writeMethodCache;
    public final ArrayMap<String, Class> classCache;

    public ParcelMapBase(ArrayMap<String, Method> readMethodCache, ArrayMap<String, Method> writeMethodCache,
                         ArrayMap<String, Class> classCache) {
        this.readMethodCache = readMethodCache;
        this.writeMethodCache = writeMethodCache;
        this.classCache = classCache;
    }

    /** Closes the entry opened last. */
    public abstract void finishEntry();

    /** Moves to the entry with this key; false when it is not there. */
    public abstract boolean seekKey(int key);

    /** A writer for a nested stream at the current position, sharing the caches. */
    public abstract ParcelMapBase copy();

    /** Opens a new entry with this key. */
    public abstract void startEntry(int key);
}
