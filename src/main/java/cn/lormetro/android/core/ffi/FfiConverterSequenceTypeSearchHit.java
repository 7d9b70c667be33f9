/*
 * Converts lists of SearchHit to and from bytes, with FfiConverterTypeSearchHit handling each hit.
 * read decodes a 4-byte count and then that many hits in sequence. allocationSize_I7RO_PI reports
 * the bytes that write needs: the hit sizes plus the count. lift and lower hand off to
 * FfiConverterRustBuffer's default implementations, and the Object overloads cast and forward to
 * the typed ones.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeSearchHit implements FfiConverterRustBuffer {
    public static final int $stable = 0;
    /**
     * INSTANCE is the only instance because the constructor is private; the class holds no mutable
     * state to share.
     */
    public static final FfiConverterSequenceTypeSearchHit INSTANCE = new FfiConverterSequenceTypeSearchHit();

    private FfiConverterSequenceTypeSearchHit() {
    }

    @Override
    public List<SearchHit> read(ByteBuffer buf) {
        int len = buf.getInt();
        // A negative count makes this constructor throw IllegalArgumentException, and a count of 0
        // gives back an empty list.
        ArrayList arrayList = new ArrayList(len);
        for (int i = 0; i < len; i++) {
            // Each hit read moves the position of buf forward, so the hits must be read strictly
            // in order.
            arrayList.add(FfiConverterTypeSearchHit.INSTANCE.read(buf));
        }
        return arrayList;
    }

    public long allocationSize_I7RO_PI(List<SearchHit> value) {
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (SearchHit item : value) {
            // For hits of 30, 30 and 14 bytes the method returns 30 + 30 + 14 + 4 = 78.
            StringFormatter.addLong(FfiConverterTypeSearchHit.INSTANCE.allocationSize_I7RO_PI(item), sizes);
        }
        // Element sizes plus the 4-byte count prefix
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    public void write(List<SearchHit> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.sizedIterator(value, buf);
        // Hits are written in iteration order, which is the order read restores.
        while (iterator.hasNext()) {
            SearchHit item = (SearchHit) iterator.next();
            FfiConverterTypeSearchHit.INSTANCE.write(item, buf);
        }
    }

    public RustBuffer.ByValue lower(List<SearchHit> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(List<SearchHit> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public List<SearchHit> lift(RustBuffer.ByValue value) {
        // The raw List cast is unchecked, so the element type is not checked here.
        return (List) FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public List<SearchHit> liftFromRustBuffer(RustBuffer.ByValue value) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Raw-interface entry points delegating to the typed overloads
    @Override
    public Object lift(Object o) {
        return lift((RustBuffer.ByValue) o);
    }

    @Override
    public RustBuffer.ByValue lower(Object o) {
        // A non-List argument throws ClassCastException here.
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
