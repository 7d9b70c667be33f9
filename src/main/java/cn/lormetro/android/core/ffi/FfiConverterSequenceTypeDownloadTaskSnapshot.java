/*
 * Converts lists of DownloadTaskSnapshot to and from a length-prefixed layout: a 4-byte element
 * count, then each element as FfiConverterTypeDownloadTaskSnapshot encodes it.
 * allocationSize_I7RO_PI sizes the buffer, write fills it, and read walks it back in the same
 * order, so all three must agree on that layout. lift and lower pass straight through to the
 * FfiConverterRustBuffer interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeDownloadTaskSnapshot implements FfiConverterRustBuffer<List<? extends DownloadTaskSnapshot>> {
    public static final int $stable = 0;
    /**
     * One shared instance serves every caller, since the class keeps no instance state; the
     * private constructor keeps it the only one.
     */
    public static final FfiConverterSequenceTypeDownloadTaskSnapshot INSTANCE = new FfiConverterSequenceTypeDownloadTaskSnapshot();

    private FfiConverterSequenceTypeDownloadTaskSnapshot() {
    }

    @Override
    public List<DownloadTaskSnapshot> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<DownloadTaskSnapshot> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends DownloadTaskSnapshot> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends DownloadTaskSnapshot> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends DownloadTaskSnapshot> value) {
        Iterable<? extends DownloadTaskSnapshot> iterable = value;
        // The initial capacity is the list size, because collectionSizeOrDefault uses the fallback
        // 10 only for a non-collection. Example: two snapshots sized 12 and 8 give 12 + 8 + 4 =
        // 24.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (DownloadTaskSnapshot downloadTaskSnapshot : iterable) {
            arrayList.add(Long.valueOf(FfiConverterTypeDownloadTaskSnapshot.INSTANCE.allocationSize_I7RO_PI(downloadTaskSnapshot)));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public void write(List<? extends DownloadTaskSnapshot> value, ByteBuffer buf) {
        // Element count first, then each element
        buf.putInt(value.size());
        // An empty list writes only the zero count, 4 bytes, which matches the
        // allocationSize_I7RO_PI result of 4 for that list.
        Iterator<? extends DownloadTaskSnapshot> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeDownloadTaskSnapshot.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public List<DownloadTaskSnapshot> read(ByteBuffer buf) {
        // getInt throws BufferUnderflowException when fewer than 4 bytes remain, and a negative
        // count makes the ArrayList constructor throw IllegalArgumentException.
        int size = buf.getInt();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(FfiConverterTypeDownloadTaskSnapshot.INSTANCE.read(buf));
        }
        return arrayList;
    }
}
