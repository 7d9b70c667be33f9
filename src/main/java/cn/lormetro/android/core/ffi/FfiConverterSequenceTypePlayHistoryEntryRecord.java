/*
 * Encodes and decodes lists of PlayHistoryEntryRecord through a ByteBuffer, with read taking a
 * 4-byte element count before the elements. Each element is sized, read and written by
 * FfiConverterTypePlayHistoryEntryRecord.INSTANCE. INSTANCE is the one shared object of this class
 * because the constructor is private.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypePlayHistoryEntryRecord implements FfiConverterRustBuffer<List<PlayHistoryEntryRecord>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypePlayHistoryEntryRecord INSTANCE = new FfiConverterSequenceTypePlayHistoryEntryRecord();

    private FfiConverterSequenceTypePlayHistoryEntryRecord() {
    }

    public long allocationSize_I7RO_PI(List<PlayHistoryEntryRecord> collection) {
        collection.getClass();
        // collectionSizeOrDefault returns the list's size, so the size list is allocated once with
        // one slot per record.
        List<Long> sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (PlayHistoryEntryRecord it : collection) {
            StringFormatter.add(FfiConverterTypePlayHistoryEntryRecord.INSTANCE.allocationSize_I7RO_PI(it), sizeList);
        }
        // Example: three records of 16 bytes each sum to 48, so 52 is returned.
        long sizeForItems = CollectionsKt.sumOfLong(sizeList);
        // 4 bytes for the int element count
        return 4L + sizeForItems;
    }

    public List<PlayHistoryEntryRecord> read(ByteBuffer buf) {
        buf.getClass();
        // getInt reads 4 bytes in the buffer's byte order and advances its position, so the
        // records are read starting right after the count.
        int len = buf.getInt();
        List<PlayHistoryEntryRecord> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypePlayHistoryEntryRecord.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<PlayHistoryEntryRecord> collection, ByteBuffer buf) {
        Iterator<PlayHistoryEntryRecord> it = StringFormatter.iterator(collection, buf);
        while (it.hasNext()) {
            FfiConverterTypePlayHistoryEntryRecord.INSTANCE.write(it.next(), buf);
        }
    }
}
