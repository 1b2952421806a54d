/*
 * Writes keyed entries into a Parcel, each laid out as a length int, a key int and then the
 * payload, and walks such entries back by key. startEntry closes any open entry, records where the
 * new one begins and writes a zero placeholder for its length, which finishEntry patches later.
 * seekKey moves readPos from entry to entry up to endPosition. copy starts a nested writer at the
 * current write position that shares the three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelEntryWriter extends ParcelMapBase {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * openKey is the entry whose length placeholder is still unpatched, or -1 for none; currentKey
     * is the last key read by seekKey, or -1 before any read.
     */
    public int currentKey, openKey;
    public int readPos;
    public final SparseIntArray offsets = new SparseIntArray();
    /** Indentation prefix, extended by two spaces for each nested copy */
    public final String prefix;

    public ParcelEntryWriter(Parcel dest) {
        this(dest, dest.dataPosition(), dest.dataSize(), "", new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelEntryWriter(Parcel parcel, int startPosition, int endPosition, String prefix,
                              ArrayMap<String, Method> readMethodCache, ArrayMap<String, Method> writeMethodCache,
                              ArrayMap<String, Class> classCache) {
        super(readMethodCache, writeMethodCache, classCache);
        this.openKey = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        readPos = startPosition;
        currentKey = -1;
        this.prefix = prefix;
    }

    @Override
    public void finishEntry() {
        if (openKey >= 0) {
            int pos = offsets.get(openKey);
            int current = parcel.dataPosition();
            parcel.setDataPosition(pos);
            // The stored length counts from the length int itself, so an entry opened at 100 whose
            // payload ends at 120 records 20, and readPos + 20 in seekKey lands on the next entry.
            parcel.writeInt(current - pos);
            parcel.setDataPosition(current);
        }
    }

    @Override
    public boolean seekKey(int key) {
        // Move to the required key in the input stream
        while (readPos < endPosition) {
            if (currentKey == key) {
                return true;
            }
            // Keys are compared as decimal strings, so 10 sorts before 9; the scan stops early
            // once the current key sorts after the wanted one.
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            parcel.setDataPosition(readPos);
            int length = parcel.readInt();
            currentKey = parcel.readInt();
            readPos += length;
        }
        return currentKey == key;
    }

    @Override
    public ParcelMapBase copy() {
        // While nothing has been read yet, the nested writer is bounded by this writer's
        // endPosition instead of readPos.
        int pos = readPos != startPosition ? readPos : endPosition;
        return new ParcelEntryWriter(parcel, parcel.dataPosition(), pos, prefix + "  ", readMethodCache,
                writeMethodCache, classCache);
    }

    @Override
    public void startEntry(int key) {
        finishEntry();
        openKey = key;
        offsets.put(openKey, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(openKey);
    }
}
