/*
 * Encodes lists of LyricInfo as a four-byte count followed by each element in
 * FfiConverterTypeLyricInfo's format, and decodes the same layout. read takes the count and reads
 * that many elements in sequence, write emits them in list order, and allocationSize_I7RO_PI
 * totals the bytes write needs. The RustBuffer methods defer to the FfiConverterRustBuffer default
 * implementations, so the layout is defined by these three methods alone.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeLyricInfo implements FfiConverterRustBuffer<List<LyricInfo>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeLyricInfo INSTANCE = new FfiConverterSequenceTypeLyricInfo();

    private FfiConverterSequenceTypeLyricInfo() {
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<LyricInfo> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<LyricInfo> read(ByteBuffer buf) {
        int listSize = buf.getInt();
        // The count also sets the initial capacity; a negative value throws
        // IllegalArgumentException here.
        List<LyricInfo> list = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            // Elements lie back to back after the count, so each read must start where the
            // previous one finished.
            list.add(FfiConverterTypeLyricInfo.INSTANCE.read(buf));
        }
        return list;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<LyricInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public long allocationSize_I7RO_PI(List<LyricInfo> value) {
        // Element sizes summed, plus four bytes for the element count
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (LyricInfo it : value) {
            StringFormatter.addLong(FfiConverterTypeLyricInfo.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // For elements of 7 and 25 bytes this yields 7 + 25 + 4 = 36; for an empty list it yields
        // 4.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public void write(List<LyricInfo> value, ByteBuffer buf) {
        // Since read takes the count before the elements, the count must be in buf before the
        // first element is written.
        Iterator iterator = StringFormatter.writeSizeAndIterate(value, buf);
        while (iterator.hasNext()) {
            LyricInfo item = (LyricInfo) iterator.next();
            FfiConverterTypeLyricInfo.INSTANCE.write(item, buf);
        }
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<LyricInfo> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public List<LyricInfo> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
