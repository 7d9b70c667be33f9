/*
 * Encodes and decodes lists of HostPlaybackWindowEntry as a four-byte count followed by the
 * entries, each in FfiConverterTypeHostPlaybackWindowEntry's encoding. read and write are mirror
 * images: one takes the count and loops that many element reads, the other emits the elements in
 * iteration order. allocationSize_I7RO_PI must cover every byte write puts into buf. Lifting and
 * lowering through RustBuffer are left to the FfiConverterRustBuffer default methods, so the list
 * layout comes only from these three members.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeHostPlaybackWindowEntry implements FfiConverterRustBuffer<List<HostPlaybackWindowEntry>> {
    public static final int $stable = 0;
    /**
     * The class holds no instance fields, so this one object serves every caller, and the private
     * constructor stops other code from making more.
     */
    public static final FfiConverterSequenceTypeHostPlaybackWindowEntry INSTANCE = new FfiConverterSequenceTypeHostPlaybackWindowEntry();

    private FfiConverterSequenceTypeHostPlaybackWindowEntry() {
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<HostPlaybackWindowEntry> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<HostPlaybackWindowEntry> read(ByteBuffer buf) {
        // buf must be positioned at the count, since everything after it is read relative to that
        // position.
        int listSize = buf.getInt();
        // A negative count throws IllegalArgumentException here.
        List<HostPlaybackWindowEntry> list = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            list.add(FfiConverterTypeHostPlaybackWindowEntry.INSTANCE.read(buf));
        }
        return list;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<HostPlaybackWindowEntry> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public long allocationSize_I7RO_PI(List<HostPlaybackWindowEntry> value) {
        // Element sizes summed, plus four bytes for the element count
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (HostPlaybackWindowEntry it : value) {
            StringFormatter.addLong(FfiConverterTypeHostPlaybackWindowEntry.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // For three entries of 8 bytes each the result is 8 * 3 + 4 = 28.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public void write(List<HostPlaybackWindowEntry> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.writeSizeAndIterate(value, buf);
        while (iterator.hasNext()) {
            HostPlaybackWindowEntry item = (HostPlaybackWindowEntry) iterator.next();
            // The entries go in iterator order, which is the order read rebuilds them in.
            FfiConverterTypeHostPlaybackWindowEntry.INSTANCE.write(item, buf);
        }
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<HostPlaybackWindowEntry> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public List<HostPlaybackWindowEntry> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
