/*
 * Serializes lists of PlaybackProgressRecord into a ByteBuffer and back, with read expecting a
 * 4-byte count followed by the records in order. FfiConverterTypePlaybackProgressRecord.INSTANCE
 * does the per-record work in all three methods. The size reported here is therefore the 4-byte
 * count plus whatever that converter reports for each record.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypePlaybackProgressRecord implements FfiConverterRustBuffer<List<PlaybackProgressRecord>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypePlaybackProgressRecord INSTANCE = new FfiConverterSequenceTypePlaybackProgressRecord();

    private FfiConverterSequenceTypePlaybackProgressRecord() {
    }

    public long allocationSize_I7RO_PI(List<PlaybackProgressRecord> collection) {
        // Null-checks the list, throwing NullPointerException before any sizing is done.
        collection.getClass();
        List<Long> sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (PlaybackProgressRecord it : collection) {
            StringFormatter.add(FfiConverterTypePlaybackProgressRecord.INSTANCE.allocationSize_I7RO_PI(it), sizeList);
        }
        // Example: a single record of 24 bytes gives 28.
        long sizeForItems = CollectionsKt.sumOfLong(sizeList);
        // 4 bytes for the int element count
        return 4L + sizeForItems;
    }

    public List<PlaybackProgressRecord> read(ByteBuffer buf) {
        buf.getClass();
        // The count alone decides how many records are read, and any bytes after the last record
        // are left untouched.
        int len = buf.getInt();
        List<PlaybackProgressRecord> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypePlaybackProgressRecord.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<PlaybackProgressRecord> collection, ByteBuffer buf) {
        Iterator<PlaybackProgressRecord> it = StringFormatter.iterator(collection, buf);
        while (it.hasNext()) {
            FfiConverterTypePlaybackProgressRecord.INSTANCE.write(it.next(), buf);
        }
    }
}
