/*
 * Encodes and decodes lists of DownloadTaskStatus for the byte buffers that FfiConverterRustBuffer
 * moves. Each list is written as a 4-byte count in the buffer's byte order, followed by each
 * status as written by FfiConverterTypeDownloadTaskStatus. allocationSize_I7RO_PI adds that count
 * to the element sizes so a buffer can be sized before write runs, and read must consume the
 * fields in the order write produced them.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeDownloadTaskStatus implements FfiConverterRustBuffer<List<? extends DownloadTaskStatus>> {
    public static final int $stable = 0;
    /**
     * Reached only through this singleton; the private constructor prevents further instances.
     */
    public static final FfiConverterSequenceTypeDownloadTaskStatus INSTANCE = new FfiConverterSequenceTypeDownloadTaskStatus();

    private FfiConverterSequenceTypeDownloadTaskStatus() {
    }

    @Override
    public List<DownloadTaskStatus> lift(RustBuffer.ByValue byValue) {
        // The interface default's result is narrowed to the concrete list type with an unchecked
        // cast.
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<DownloadTaskStatus> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends DownloadTaskStatus> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends DownloadTaskStatus> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends DownloadTaskStatus> value) {
        Iterable<? extends DownloadTaskStatus> iterable = value;
        // Example: three statuses, each reported at 4 bytes, sum to 12, and the count prefix
        // brings the total to 16.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (DownloadTaskStatus downloadTaskStatus : iterable) {
            arrayList.add(Long.valueOf(FfiConverterTypeDownloadTaskStatus.INSTANCE.allocationSize_I7RO_PI(downloadTaskStatus)));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public void write(List<? extends DownloadTaskStatus> value, ByteBuffer buf) {
        // Element count first, then each element
        buf.putInt(value.size());
        // Iteration order sets the order on the wire, and read rebuilds the list in that same
        // order.
        Iterator<? extends DownloadTaskStatus> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeDownloadTaskStatus.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public List<DownloadTaskStatus> read(ByteBuffer buf) {
        // A count of zero gives an empty list and reads nothing further; a negative count makes
        // new ArrayList throw IllegalArgumentException.
        int size = buf.getInt();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(FfiConverterTypeDownloadTaskStatus.INSTANCE.read(buf));
        }
        return arrayList;
    }
}
