/*
 * Converts lists of FolderInfo to and from a byte layout made of a 4-byte count followed by each
 * element as FfiConverterTypeFolderInfo encodes it. allocationSize_I7RO_PI sizes the buffer, write
 * fills it in list order, and read restores the list in that order. lift and lower delegate to the
 * interface defaults of FfiConverterRustBuffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeFolderInfo implements FfiConverterRustBuffer<List<? extends FolderInfo>> {
    public static final int $stable = 0;
    /**
     * A single shared, stateless converter reached through INSTANCE.
     */
    public static final FfiConverterSequenceTypeFolderInfo INSTANCE = new FfiConverterSequenceTypeFolderInfo();

    private FfiConverterSequenceTypeFolderInfo() {
    }

    @Override
    public List<FolderInfo> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<FolderInfo> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends FolderInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends FolderInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends FolderInfo> value) {
        Iterable<? extends FolderInfo> iterable = value;
        // Example: one FolderInfo reported at 50 bytes gives 54, and an empty list gives 4.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FolderInfo folderInfo : iterable) {
            arrayList.add(Long.valueOf(FfiConverterTypeFolderInfo.INSTANCE.allocationSize_I7RO_PI(folderInfo)));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public void write(List<? extends FolderInfo> value, ByteBuffer buf) {
        // Element count first, then each element
        buf.putInt(value.size());
        // Write order must mirror read order, since the layout carries no per-element markers.
        Iterator<? extends FolderInfo> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeFolderInfo.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public List<FolderInfo> read(ByteBuffer buf) {
        // The count is read first; an out-of-range value throws before or during the element loop,
        // for example IllegalArgumentException when it is negative.
        int size = buf.getInt();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(FfiConverterTypeFolderInfo.INSTANCE.read(buf));
        }
        // A fresh ArrayList sized to the count, so adding the elements never resizes it.
        return arrayList;
    }
}
