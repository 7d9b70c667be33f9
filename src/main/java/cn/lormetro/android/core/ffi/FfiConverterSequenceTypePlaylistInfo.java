/*
 * Maps lists of PlaylistInfo to and from a ByteBuffer, with read taking a 4-byte element count and
 * then that many PlaylistInfo values. FfiConverterTypePlaylistInfo.INSTANCE handles every single
 * element, and this class supplies the list handling around it.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypePlaylistInfo implements FfiConverterRustBuffer<List<PlaylistInfo>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypePlaylistInfo INSTANCE = new FfiConverterSequenceTypePlaylistInfo();

    private FfiConverterSequenceTypePlaylistInfo() {
    }

    public long allocationSize_I7RO_PI(List<PlaylistInfo> collection) {
        // Null input throws NullPointerException.
        collection.getClass();
        List<Long> sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (PlaylistInfo it : collection) {
            StringFormatter.add(FfiConverterTypePlaylistInfo.INSTANCE.allocationSize_I7RO_PI(it), sizeList);
        }
        // Example: playlist entries of 10, 10 and 30 bytes sum to 50, so 54 bytes are reported.
        long sizeForItems = CollectionsKt.sumOfLong(sizeList);
        // 4 bytes for the int element count
        return 4L + sizeForItems;
    }

    public List<PlaylistInfo> read(ByteBuffer buf) {
        buf.getClass();
        int len = buf.getInt();
        // The count becomes the initial capacity, so a negative value throws
        // IllegalArgumentException here.
        List<PlaylistInfo> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypePlaylistInfo.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<PlaylistInfo> collection, ByteBuffer buf) {
        // Write order follows the list's iterator, which matches the order read returns.
        Iterator<PlaylistInfo> it = StringFormatter.iterator(collection, buf);
        while (it.hasNext()) {
            FfiConverterTypePlaylistInfo.INSTANCE.write(it.next(), buf);
        }
    }
}
