/*
 * Serializes lists of HttpHeader as a four-byte count followed by each header in
 * FfiConverterTypeHttpHeader's format, and parses the same layout back. read takes the count and
 * then reads headers one after another, write emits them in list order, and allocationSize_I7RO_PI
 * sums the per-header sizes plus the count. The RustBuffer lift and lower methods only forward to
 * the FfiConverterRustBuffer defaults, so the layout is set by the three methods here.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeHttpHeader implements FfiConverterRustBuffer<List<HttpHeader>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeHttpHeader INSTANCE = new FfiConverterSequenceTypeHttpHeader();

    private FfiConverterSequenceTypeHttpHeader() {
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<HttpHeader> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<HttpHeader> read(ByteBuffer buf) {
        int listSize = buf.getInt();
        // The count doubles as the initial capacity; a negative value makes this throw
        // IllegalArgumentException, and zero returns an empty list.
        List<HttpHeader> list = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            // Headers follow each other with no gaps, so each read has to begin exactly where the
            // previous one ended.
            list.add(FfiConverterTypeHttpHeader.INSTANCE.read(buf));
        }
        return list;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<HttpHeader> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public long allocationSize_I7RO_PI(List<HttpHeader> value) {
        // Element sizes summed, plus four bytes for the element count
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (HttpHeader it : value) {
            StringFormatter.addLong(FfiConverterTypeHttpHeader.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // Example: two headers of 10 and 14 bytes need 10 + 14 + 4 = 28 bytes, and no headers need
        // just 4.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public void write(List<HttpHeader> value, ByteBuffer buf) {
        // The count has to land in buf before any header, matching the order read consumes them
        // in.
        Iterator iterator = StringFormatter.writeSizeAndIterate(value, buf);
        while (iterator.hasNext()) {
            HttpHeader item = (HttpHeader) iterator.next();
            FfiConverterTypeHttpHeader.INSTANCE.write(item, buf);
        }
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<HttpHeader> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public List<HttpHeader> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
