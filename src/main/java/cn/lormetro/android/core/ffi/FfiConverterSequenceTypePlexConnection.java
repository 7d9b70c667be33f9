/*
 * Moves lists of PlexConnection across a ByteBuffer: read takes a 4-byte count and then decodes
 * that many connections one after another. Sizing, decoding and encoding of each connection all go
 * to FfiConverterTypePlexConnection.INSTANCE, the same shared object for every element.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypePlexConnection implements FfiConverterRustBuffer<List<PlexConnection>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypePlexConnection INSTANCE = new FfiConverterSequenceTypePlexConnection();

    private FfiConverterSequenceTypePlexConnection() {
    }

    public long allocationSize_I7RO_PI(List<PlexConnection> collection) {
        collection.getClass();
        // The capacity comes from the list size through collectionSizeOrDefault, giving one slot
        // per connection.
        List<Long> sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (PlexConnection it : collection) {
            StringFormatter.add(FfiConverterTypePlexConnection.INSTANCE.allocationSize_I7RO_PI(it), sizeList);
        }
        // Example: an empty list sums to 0 and reports 4, which is just the count.
        long sizeForItems = CollectionsKt.sumOfLong(sizeList);
        // 4 bytes for the int element count
        return 4L + sizeForItems;
    }

    public List<PlexConnection> read(ByteBuffer buf) {
        buf.getClass();
        // Reading advances the buffer's position, so the buffer must be positioned at the count
        // when read is called.
        int len = buf.getInt();
        List<PlexConnection> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypePlexConnection.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<PlexConnection> collection, ByteBuffer buf) {
        Iterator<PlexConnection> it = StringFormatter.iterator(collection, buf);
        while (it.hasNext()) {
            FfiConverterTypePlexConnection.INSTANCE.write(it.next(), buf);
        }
    }
}
