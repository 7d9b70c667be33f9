/*
 * Converts lists of RadioInfo to and from a ByteBuffer, with read taking a 4-byte element count
 * followed by that many entries. FfiConverterTypeRadioInfo.INSTANCE sizes, reads and writes each
 * entry on behalf of all three methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeRadioInfo implements FfiConverterRustBuffer<List<RadioInfo>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeRadioInfo INSTANCE = new FfiConverterSequenceTypeRadioInfo();

    private FfiConverterSequenceTypeRadioInfo() {
    }

    public long allocationSize_I7RO_PI(List<RadioInfo> collection) {
        // A null list throws NullPointerException here, before the sizes list is built.
        collection.getClass();
        List<Long> sizeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (RadioInfo it : collection) {
            StringFormatter.add(FfiConverterTypeRadioInfo.INSTANCE.allocationSize_I7RO_PI(it), sizeList);
        }
        // Example: five entries of 9 bytes total 45, so 49 is returned.
        long sizeForItems = CollectionsKt.sumOfLong(sizeList);
        // 4 bytes for the int element count
        return 4L + sizeForItems;
    }

    public List<RadioInfo> read(ByteBuffer buf) {
        buf.getClass();
        // A negative count throws IllegalArgumentException in the ArrayList constructor, and zero
        // returns an empty list.
        int len = buf.getInt();
        List<RadioInfo> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypeRadioInfo.INSTANCE.read(buf));
        }
        return list;
    }

    public void write(List<RadioInfo> collection, ByteBuffer buf) {
        // The buffer is passed along with the list when the iterator is fetched, and entries are
        // then written in iteration order.
        Iterator<RadioInfo> it = StringFormatter.iterator(collection, buf);
        while (it.hasNext()) {
            FfiConverterTypeRadioInfo.INSTANCE.write(it.next(), buf);
        }
    }
}
