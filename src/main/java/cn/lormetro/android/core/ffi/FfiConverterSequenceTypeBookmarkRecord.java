/*
 * Encodes and decodes lists of BookmarkRecord in a sequence layout: a 4-byte count, then each
 * record's bytes as produced by FfiConverterTypeBookmarkRecord. The typed overloads do the sizing,
 * writing and reading. The Object-typed overrides cast their argument and forward, so a wrong
 * argument type surfaces as ClassCastException. Lifting and lowering through RustBuffer use the
 * FfiConverterRustBuffer defaults, and the result is cast to a list.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeBookmarkRecord implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeBookmarkRecord INSTANCE = new FfiConverterSequenceTypeBookmarkRecord();

    private FfiConverterSequenceTypeBookmarkRecord() {
    }

    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public List<BookmarkRecord> lift(RustBuffer.ByValue value) {
        // The cast to List is unchecked, so element types are not verified here.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<BookmarkRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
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
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((List) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer byteBuffer) {
        write((List) obj, byteBuffer);
    }

    public long allocationSize_I7RO_PI(List<BookmarkRecord> value) {
        // Preallocates using the list's size, or 10 when the argument is not a Collection; the
        // value only sets capacity.
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (BookmarkRecord item : value) {
            long szz = FfiConverterTypeBookmarkRecord.INSTANCE.allocationSize_I7RO_PI(item);
            StringFormatter.addLong(szz, sizes);
        }
        long sum = 0 + CollectionsKt.sumOfLong(sizes);
        long sizeForInt = 4;
        // Adds the 4-byte count to the element total; for two records of 30 and 50 bytes this
        // returns 84.
        return sum + sizeForInt;
    }

    public RustBuffer.ByValue lower(List<BookmarkRecord> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<BookmarkRecord> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    public void write(List<BookmarkRecord> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.iterator(value, buf);
        while (iterator.hasNext()) {
            BookmarkRecord bookmarkRecord = (BookmarkRecord) iterator.next();
            FfiConverterTypeBookmarkRecord.INSTANCE.write(bookmarkRecord, buf);
        }
    }

    @Override
    public List<BookmarkRecord> read(ByteBuffer buf) {
        // A negative count makes new ArrayList throw IllegalArgumentException; a zero count
        // returns an empty list.
        int len = buf.getInt();
        ArrayList<BookmarkRecord> list = new ArrayList<>(len);
        for (int index = 0; index < len; index++) {
            list.add(FfiConverterTypeBookmarkRecord.INSTANCE.read(buf));
        }
        return list;
    }
}
