/*
 * Converts a list of OfflinePlayableItem to and from a ByteBuffer, where read expects a 4-byte
 * element count and then that many elements. Sizing, reading and writing of each element are all
 * handed to FfiConverterTypeOfflinePlayableItem.INSTANCE, so this list layout depends on that
 * converter's layout.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeOfflinePlayableItem implements FfiConverterRustBuffer<List<OfflinePlayableItem>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeOfflinePlayableItem INSTANCE = new FfiConverterSequenceTypeOfflinePlayableItem();

    private FfiConverterSequenceTypeOfflinePlayableItem() {
    }

    public long allocationSize_I7RO_PI(List<OfflinePlayableItem> collection) {
        // A null list throws NullPointerException here.
        collection.getClass();
        List<Long> sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (OfflinePlayableItem it : collection) {
            StringFormatter.add(FfiConverterTypeOfflinePlayableItem.INSTANCE.allocationSize_I7RO_PI(it), sizeList);
        }
        // Example: element sizes 12 and 20 sum to 32, so 36 is returned; an empty list gives 4.
        long sizeForItems = CollectionsKt.sumOfLong(sizeList);
        // 4 bytes for the int element count
        return 4L + sizeForItems;
    }

    public List<OfflinePlayableItem> read(ByteBuffer buf) {
        buf.getClass();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException; zero
        // returns an empty list.
        int len = buf.getInt();
        List<OfflinePlayableItem> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypeOfflinePlayableItem.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<OfflinePlayableItem> collection, ByteBuffer buf) {
        // Elements go out in iteration order, which is the order read rebuilds them in.
        Iterator<OfflinePlayableItem> it = StringFormatter.iterator(collection, buf);
        while (it.hasNext()) {
            FfiConverterTypeOfflinePlayableItem.INSTANCE.write(it.next(), buf);
        }
    }
}
