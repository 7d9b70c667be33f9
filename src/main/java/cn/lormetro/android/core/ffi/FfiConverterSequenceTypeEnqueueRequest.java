/*
 * Encodes and decodes lists of EnqueueRequest for the byte buffers passed through
 * FfiConverterRustBuffer. The format is a 4-byte count followed by each request in list order,
 * with each request handled by FfiConverterTypeEnqueueRequest. allocationSize_I7RO_PI estimates
 * the bytes needed before write fills the buffer, and read rebuilds an ArrayList from the same
 * layout.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeEnqueueRequest implements FfiConverterRustBuffer<List<? extends EnqueueRequest>> {
    public static final int $stable = 0;
    /**
     * Singleton access point; the converter has no instance state and can be shared.
     */
    public static final FfiConverterSequenceTypeEnqueueRequest INSTANCE = new FfiConverterSequenceTypeEnqueueRequest();

    private FfiConverterSequenceTypeEnqueueRequest() {
    }

    @Override
    public List<EnqueueRequest> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<EnqueueRequest> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends EnqueueRequest> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends EnqueueRequest> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends EnqueueRequest> value) {
        Iterable<? extends EnqueueRequest> iterable = value;
        // Example: requests reported at 40, 40 and 16 bytes total 96, plus 4 for the count gives
        // 100.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (EnqueueRequest enqueueRequest : iterable) {
            arrayList.add(Long.valueOf(FfiConverterTypeEnqueueRequest.INSTANCE.allocationSize_I7RO_PI(enqueueRequest)));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public void write(List<? extends EnqueueRequest> value, ByteBuffer buf) {
        // Element count first, then each element
        buf.putInt(value.size());
        // The list is walked with its own iterator, so the element order written is the list's
        // iteration order.
        Iterator<? extends EnqueueRequest> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeEnqueueRequest.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public List<EnqueueRequest> read(ByteBuffer buf) {
        // A zero count returns an empty list at once; a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        int size = buf.getInt();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            // Each element read continues from where the previous read stopped, so elements come
            // back in their written order.
            arrayList.add(FfiConverterTypeEnqueueRequest.INSTANCE.read(buf));
        }
        return arrayList;
    }
}
