/*
 * Serializes lists of OfflineCatalogEntry as a four-byte count followed by each entry in
 * FfiConverterTypeOfflineCatalogEntry's encoding, and parses that layout back into a list. read
 * and write mirror each other: one consumes the count and then that many entries, the other emits
 * entries in iteration order. allocationSize_I7RO_PI must account for every byte write places in
 * buf. Lifting and lowering through RustBuffer are handled by the FfiConverterRustBuffer default
 * methods, so the three methods here alone set the layout.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeOfflineCatalogEntry implements FfiConverterRustBuffer<List<OfflineCatalogEntry>> {
    public static final int $stable = 0;
    /**
     * The class keeps no instance fields, so this one object is shared by every caller, and the
     * private constructor stops other code from making more.
     */
    public static final FfiConverterSequenceTypeOfflineCatalogEntry INSTANCE = new FfiConverterSequenceTypeOfflineCatalogEntry();

    private FfiConverterSequenceTypeOfflineCatalogEntry() {
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<OfflineCatalogEntry> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public List<OfflineCatalogEntry> read(ByteBuffer buf) {
        int listSize = buf.getInt();
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and
        // zero yields an empty list.
        List<OfflineCatalogEntry> list = new ArrayList<>(listSize);
        for (int i = 0; i < listSize; i++) {
            // Each entry read leaves buf at the start of the next entry, so entries come back in
            // buffer order.
            list.add(FfiConverterTypeOfflineCatalogEntry.INSTANCE.read(buf));
        }
        return list;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public RustBuffer.ByValue lowerIntoRustBuffer(List<OfflineCatalogEntry> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public long allocationSize_I7RO_PI(List<OfflineCatalogEntry> value) {
        // Element sizes summed, plus four bytes for the element count
        ArrayList<Long> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
        for (OfflineCatalogEntry it : value) {
            StringFormatter.addLong(FfiConverterTypeOfflineCatalogEntry.INSTANCE.allocationSize_I7RO_PI(it), sizes);
        }
        // Example: entries of 40 and 24 bytes need 40 + 24 + 4 = 68; an empty list needs 4.
        return CollectionsKt.sumOfLong(sizes) + 4L;
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverter
    public void write(List<OfflineCatalogEntry> value, ByteBuffer buf) {
        Iterator iterator = StringFormatter.writeSizeAndIterate(value, buf);
        while (iterator.hasNext()) {
            OfflineCatalogEntry item = (OfflineCatalogEntry) iterator.next();
            // Entries are written in iterator order, which is the order read rebuilds them in.
            FfiConverterTypeOfflineCatalogEntry.INSTANCE.write(item, buf);
        }
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public RustBuffer.ByValue lower(List<OfflineCatalogEntry> value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override // cn.lormetro.android.core.ffi.FfiConverterRustBuffer
    public List<OfflineCatalogEntry> lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
