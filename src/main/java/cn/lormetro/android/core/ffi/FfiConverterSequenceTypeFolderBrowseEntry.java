/*
 * Serializes lists of FolderBrowseEntry into a buffer and reads them back. The list begins with a
 * 4-byte count in the buffer's byte order, followed by each entry as written by
 * FfiConverterTypeFolderBrowseEntry. Because write and read advance the same buffer position, the
 * entries must be read back in exactly the number and order in which they were written. lift and
 * lower forward to the FfiConverterRustBuffer interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeFolderBrowseEntry implements FfiConverterRustBuffer<List<? extends FolderBrowseEntry>> {
    public static final int $stable = 0;
    /**
     * The only instance; it keeps no state, so sharing it across calls is fine.
     */
    public static final FfiConverterSequenceTypeFolderBrowseEntry INSTANCE = new FfiConverterSequenceTypeFolderBrowseEntry();

    private FfiConverterSequenceTypeFolderBrowseEntry() {
    }

    @Override
    public List<FolderBrowseEntry> lift(RustBuffer.ByValue byValue) {
        // The interface default's result is narrowed here by an unchecked cast.
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<FolderBrowseEntry> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends FolderBrowseEntry> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends FolderBrowseEntry> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends FolderBrowseEntry> value) {
        Iterable<? extends FolderBrowseEntry> iterable = value;
        // Example: entries reported at 22, 14 and 9 bytes sum to 45, and the count prefix brings
        // the total to 49.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (FolderBrowseEntry folderBrowseEntry : iterable) {
            arrayList.add(Long.valueOf(FfiConverterTypeFolderBrowseEntry.INSTANCE.allocationSize_I7RO_PI(folderBrowseEntry)));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public void write(List<? extends FolderBrowseEntry> value, ByteBuffer buf) {
        // Element count first, then each element
        buf.putInt(value.size());
        // putInt or an element write throws BufferOverflowException when the buffer has less room
        // than allocationSize_I7RO_PI reported.
        Iterator<? extends FolderBrowseEntry> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeFolderBrowseEntry.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public List<FolderBrowseEntry> read(ByteBuffer buf) {
        // A negative count makes the ArrayList constructor throw IllegalArgumentException, and a
        // count of zero yields an empty list.
        int size = buf.getInt();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(FfiConverterTypeFolderBrowseEntry.INSTANCE.read(buf));
        }
        return arrayList;
    }
}
