/*
 * Serializes lists of EndpointHealthInfo into a byte layout and reads them back: a leading 4-byte
 * count, then the elements back to back as FfiConverterTypeEndpointHealthInfo writes them. write
 * and read share the buffer's position, so each element starts where the previous one ended.
 * allocationSize_I7RO_PI gives the byte total that write needs, and the lift and lower methods
 * delegate to the FfiConverterRustBuffer interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeEndpointHealthInfo implements FfiConverterRustBuffer<List<? extends EndpointHealthInfo>> {
    public static final int $stable = 0;
    /**
     * A stateless singleton, so one instance can be shared by all callers.
     */
    public static final FfiConverterSequenceTypeEndpointHealthInfo INSTANCE = new FfiConverterSequenceTypeEndpointHealthInfo();

    private FfiConverterSequenceTypeEndpointHealthInfo() {
    }

    @Override
    public List<EndpointHealthInfo> lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<EndpointHealthInfo> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends EndpointHealthInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends EndpointHealthInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends EndpointHealthInfo> value) {
        Iterable<? extends EndpointHealthInfo> iterable = value;
        // Each element's size is collected and then summed with sumOfLong, so a long list cannot
        // overflow an int total. Example: sizes 30 and 25 give 55 + 4 = 59.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (EndpointHealthInfo endpointHealthInfo : iterable) {
            arrayList.add(Long.valueOf(FfiConverterTypeEndpointHealthInfo.INSTANCE.allocationSize_I7RO_PI(endpointHealthInfo)));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public void write(List<? extends EndpointHealthInfo> value, ByteBuffer buf) {
        // Element count first, then each element
        buf.putInt(value.size());
        // Elements are written one after another at the current buffer position, and putInt or an
        // element write throws BufferOverflowException if the buffer is too small.
        Iterator<? extends EndpointHealthInfo> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeEndpointHealthInfo.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public List<EndpointHealthInfo> read(ByteBuffer buf) {
        // This count is trusted as read: a value larger than the remaining data fails later during
        // element reads, and a negative value fails at the ArrayList constructor.
        int size = buf.getInt();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            // Each read advances the shared buffer, so the order of the list matches the order
            // write used.
            arrayList.add(FfiConverterTypeEndpointHealthInfo.INSTANCE.read(buf));
        }
        return arrayList;
    }
}
