/*
 * Moves lists of LyricLine to and from bytes laid out as a four-byte count followed by each line
 * in FfiConverterTypeLyricLine's encoding. read takes the count and then that many lines, write
 * puts the lines out in list order, and allocationSize_I7RO_PI adds the per-line sizes to the four
 * count bytes. The RustBuffer lift and lower methods pass straight to the FfiConverterRustBuffer
 * defaults, so only these three methods set the list format.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeLyricLine implements FfiConverterRustBuffer<List<LyricLine>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeLyricLine INSTANCE = new FfiConverterSequenceTypeLyricLine();

    private FfiConverterSequenceTypeLyricLine() {
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<LyricLine> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<LyricLine> read(ByteBuffer buf) {
        int listSize = buf.getInt();
        // A negative count makes this throw IllegalArgumentException, and a zero count returns an
        // empty list.
        List<LyricLine> list = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            // Lines are packed end to end, so they must be read one after another in the order
            // they were written.
            list.add(FfiConverterTypeLyricLine.INSTANCE.read(buf));
        }
        return list;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<LyricLine> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public long allocationSize_I7RO_PI(List<LyricLine> value) {
        // Element sizes summed, plus four bytes for the element count
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (LyricLine it : value) {
            StringFormatter.addLong(FfiConverterTypeLyricLine.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // Example: three lines of 6, 6 and 11 bytes give 6 + 6 + 11 + 4 = 27.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public void write(List<LyricLine> value, ByteBuffer buf) {
        // read expects the count ahead of the lines, so it must reach buf before any line is
        // written.
        Iterator iterator = StringFormatter.writeSizeAndIterate(value, buf);
        while (iterator.hasNext()) {
            LyricLine item = (LyricLine) iterator.next();
            FfiConverterTypeLyricLine.INSTANCE.write(item, buf);
        }
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<LyricLine> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public List<LyricLine> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
