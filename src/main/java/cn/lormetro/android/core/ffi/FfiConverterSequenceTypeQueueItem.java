/*
 * Converts lists of QueueItem to and from a ByteBuffer, with read expecting a 4-byte count and
 * then the items in order. FfiConverterTypeQueueItem.INSTANCE sizes, reads and writes each queue
 * item, so a change to that converter's layout also changes this one.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeQueueItem implements FfiConverterRustBuffer<List<QueueItem>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeQueueItem INSTANCE = new FfiConverterSequenceTypeQueueItem();

    private FfiConverterSequenceTypeQueueItem() {
    }

    public long allocationSize_I7RO_PI(List<QueueItem> collection) {
        collection.getClass();
        List<Long> sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (QueueItem it : collection) {
            StringFormatter.add(FfiConverterTypeQueueItem.INSTANCE.allocationSize_I7RO_PI(it), sizeList);
        }
        // Example: two items of 18 bytes each total 36, so 40 is returned.
        long sizeForItems = CollectionsKt.sumOfLong(sizeList);
        // 4 bytes for the int element count
        return 4L + sizeForItems;
    }

    public List<QueueItem> read(ByteBuffer buf) {
        buf.getClass();
        // The count is read first, and the loop then reads exactly that many items.
        int len = buf.getInt();
        List<QueueItem> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypeQueueItem.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<QueueItem> collection, ByteBuffer buf) {
        // Items are written in list order, which is the order read rebuilds them in.
        Iterator<QueueItem> it = StringFormatter.iterator(collection, buf);
        while (it.hasNext()) {
            FfiConverterTypeQueueItem.INSTANCE.write(it.next(), buf);
        }
    }
}
