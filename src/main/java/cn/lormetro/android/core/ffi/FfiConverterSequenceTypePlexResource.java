/*
 * Converts lists of PlexResource to and from a ByteBuffer, where read expects a 4-byte element
 * count before the resources. Each resource is handed to FfiConverterTypePlexResource.INSTANCE,
 * and this class keeps no per-call state beyond local variables.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypePlexResource implements FfiConverterRustBuffer<List<PlexResource>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypePlexResource INSTANCE = new FfiConverterSequenceTypePlexResource();

    private FfiConverterSequenceTypePlexResource() {
    }

    public long allocationSize_I7RO_PI(List<PlexResource> collection) {
        // Throws NullPointerException for a null list.
        collection.getClass();
        List<Long> sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (PlexResource it : collection) {
            StringFormatter.add(FfiConverterTypePlexResource.INSTANCE.allocationSize_I7RO_PI(it), sizeList);
        }
        // Example: resources of 40 and 8 bytes total 48, so 52 is returned.
        long sizeForItems = CollectionsKt.sumOfLong(sizeList);
        // 4 bytes for the int element count
        return 4L + sizeForItems;
    }

    public List<PlexResource> read(ByteBuffer buf) {
        buf.getClass();
        // A count of zero gives an empty list without reading further, and a negative count throws
        // IllegalArgumentException in the ArrayList constructor.
        int len = buf.getInt();
        List<PlexResource> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypePlexResource.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<PlexResource> collection, ByteBuffer buf) {
        Iterator<PlexResource> it = StringFormatter.iterator(collection, buf);
        while (it.hasNext()) {
            FfiConverterTypePlexResource.INSTANCE.write(it.next(), buf);
        }
    }
}
