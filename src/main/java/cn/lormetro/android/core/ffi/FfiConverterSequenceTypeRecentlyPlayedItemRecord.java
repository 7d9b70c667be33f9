/*
 * Converts lists of RecentlyPlayedItemRecord to and from bytes by handing each element to
 * FfiConverterTypeRecentlyPlayedItemRecord. read decodes a 4-byte count and then that many
 * elements. allocationSize_I7RO_PI gives the byte size that write will need. The lift and lower
 * methods pass through to FfiConverterRustBuffer's default implementations, and the Object
 * overloads cast their argument and forward to the typed ones.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeRecentlyPlayedItemRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * The constructor is private, so this is the only instance and callers reach the converter
     * through it.
     */
    public static final FfiConverterSequenceTypeRecentlyPlayedItemRecord INSTANCE = new FfiConverterSequenceTypeRecentlyPlayedItemRecord();

    private FfiConverterSequenceTypeRecentlyPlayedItemRecord() {
    }

    @Override
    public List<RecentlyPlayedItemRecord> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A count of 0 yields an empty list with no element reads, while a negative count makes
        // the ArrayList constructor throw IllegalArgumentException before anything else is read.
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Elements are consumed from buf one after another, so each element read must leave
            // the position at the start of the next one.
            arrayList.add(FfiConverterTypeRecentlyPlayedItemRecord.INSTANCE.read(buf));
        }
        return arrayList;
    }

    public long allocationSize_I7RO_PI(List<RecentlyPlayedItemRecord> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (RecentlyPlayedItemRecord item : value) {
            // For two records of 40 and 25 bytes the method returns 40 + 25 + 4 = 69.
            StringFormatter.addLong(FfiConverterTypeRecentlyPlayedItemRecord.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // Element sizes plus the 4-byte count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public void write(List<RecentlyPlayedItemRecord> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.sizedIterator(value, buf);
        // Items are written in iteration order, which is the order read rebuilds them in.
        while (iterator.hasNext()) {
            RecentlyPlayedItemRecord item = (RecentlyPlayedItemRecord) iterator.next();
            FfiConverterTypeRecentlyPlayedItemRecord.INSTANCE.write(item, buf);
        }
    }

    public RustBuffer.ByValue lower(List<RecentlyPlayedItemRecord> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<RecentlyPlayedItemRecord> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<RecentlyPlayedItemRecord> lift(RustBuffer.ByValue value) {
        // The (List) cast is unchecked, so element types are not verified at this point.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<RecentlyPlayedItemRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Raw-interface entry points delegating to the typed overloads
    @Override
    public Object lift(Object o) {
        // Passing anything other than a RustBuffer.ByValue fails here with ClassCastException.
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public RustBuffer.ByValue lower(Object o) {
        return lower((List) o);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer((List) o);
    }

    @Override
    public void write(Object o, ByteBuffer buf) {
        write((List) o, buf);
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize_I7RO_PI((List) o);
    }
}
