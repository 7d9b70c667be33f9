/*
 * Reads and writes lists of LibraryInfo in a layout of a four-byte count followed by each element
 * as FfiConverterTypeLibraryInfo encodes it. read pulls the count and then that many elements,
 * write emits them in the list's order, and allocationSize_I7RO_PI reports how many bytes write
 * will take. The RustBuffer-facing methods pass through to the FfiConverterRustBuffer default
 * methods, leaving the list format to these three members.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeLibraryInfo implements FfiConverterRustBuffer<List<LibraryInfo>> {
    public static final int $stable = 0;
    public static final FfiConverterSequenceTypeLibraryInfo INSTANCE = new FfiConverterSequenceTypeLibraryInfo();

    private FfiConverterSequenceTypeLibraryInfo() {
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<LibraryInfo> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<LibraryInfo> read(ByteBuffer buf) {
        int listSize = buf.getInt();
        // An ArrayList with a negative capacity throws IllegalArgumentException, so a negative
        // count stops the read here.
        List<LibraryInfo> list = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            // Elements are packed end to end, so they must be read in sequence, one starting where
            // the last stopped.
            list.add(FfiConverterTypeLibraryInfo.INSTANCE.read(buf));
        }
        return list;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<LibraryInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public long allocationSize_I7RO_PI(List<LibraryInfo> value) {
        // Element sizes summed, plus four bytes for the element count
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (LibraryInfo it : value) {
            StringFormatter.addLong(FfiConverterTypeLibraryInfo.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // With elements of 5, 9 and 16 bytes this returns 5 + 9 + 16 + 4 = 34; an empty list
        // returns 4.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public void write(List<LibraryInfo> value, ByteBuffer buf) {
        // read expects the count first, so it must precede every element written into buf.
        Iterator iterator = StringFormatter.writeSizeAndIterate(value, buf);
        while (iterator.hasNext()) {
            LibraryInfo item = (LibraryInfo) iterator.next();
            FfiConverterTypeLibraryInfo.INSTANCE.write(item, buf);
        }
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<LibraryInfo> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public List<LibraryInfo> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
