/*
 * Checks that a ParcelEntryWriter finds entries again by key in a parcel that it wrote. A missing
 * key is not found, and neither is one out of decimal-string order. copy() yields a nested writer
 * that is bounded by the entry just sought and shares the caches. Each test writes entries through
 * the helper, then reads them with a fresh writer over the rewound parcel.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelEntryWriterTest {

    /** Writes each key with a string body, then rewinds the parcel. */
    private static Parcel written(int... keys) {
        Parcel parcel = Parcel.obtain();
        ParcelEntryWriter writer = new ParcelEntryWriter(parcel);
        for (int key : keys) {
            writer.startEntry(key);
            parcel.writeString("body " + key);
        }
        // One finishEntry after the loop closes the entry opened last; rewinding to 0 lets a new
        // writer read from the front.
        writer.finishEntry();
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void entriesAreFoundAgainByKey() {
        Parcel parcel = written(1, 2, 3);
        ParcelEntryWriter reader = new ParcelEntryWriter(parcel);
        assertTrue(reader.seekKey(2));
        assertEquals("body 2", parcel.readString());
        // Seeking 3 after reading body 2 works because the keys are sought in the order they were
        // written.
        assertTrue(reader.seekKey(3));
        assertEquals("body 3", parcel.readString());
        parcel.recycle();
    }

    @Test
    public void aMissingKeyOrOneOutOfDecimalStringOrderIsNotFound() {
        Parcel parcel = written(1, 3);
        assertFalse(new ParcelEntryWriter(parcel).seekKey(2));
        parcel.recycle();

        // 10 sorts before 9 as a decimal string, so the scan stops at 9.
        parcel = written(9, 10);
        assertFalse(new ParcelEntryWriter(parcel).seekKey(10));
        parcel.recycle();
    }

    @Test
    public void aCopyIsBoundedByTheNextUnreadEntry() {
        Parcel parcel = written(1, 2);
        ParcelEntryWriter reader = new ParcelEntryWriter(parcel);
        ParcelEntryWriter whole = (ParcelEntryWriter) reader.copy();
        // Before any seek, a copy ends where the reader ends and carries a two-space prefix.
        assertEquals(reader.endPosition, whole.endPosition);
        assertEquals("  ", whole.prefix);

        assertTrue(reader.seekKey(1));
        ParcelEntryWriter nested = (ParcelEntryWriter) reader.copy();
        assertEquals(parcel.dataPosition(), nested.startPosition);
        // After seeking key 1, the nested copy starts at that body and ends at readPos, and body 1
        // fills exactly that span, as the next asserts show.
        assertEquals(reader.readPos, nested.endPosition);
        assertEquals("body 1", parcel.readString());
        assertEquals(nested.endPosition, parcel.dataPosition());
        assertTrue(nested.readMethodCache == reader.readMethodCache);
        parcel.recycle();
    }
}
