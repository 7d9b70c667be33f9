/*
 * Converts lists of EndpointInfo to and from the length-prefixed buffer form used by
 * FfiConverterRustBuffer. The count is stored first as a 4-byte int, followed by each element as
 * FfiConverterTypeEndpointInfo encodes it. Sizing, writing and reading follow that same order, and
 * lift and lower simply forward to the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceTypeEndpointInfo implements FfiConverterRustBuffer<List<? extends EndpointInfo>> {
    public static final int $stable = 0;
    /**
     * The single shared converter; the private constructor blocks any other instance.
     */
    public static final FfiConverterSequenceTypeEndpointInfo INSTANCE = new FfiConverterSequenceTypeEndpointInfo();

    private FfiConverterSequenceTypeEndpointInfo() {
    }

    @Override
    public List<EndpointInfo> lift(RustBuffer.ByValue byValue) {
        // The cast narrows the default lift result to a List of EndpointInfo and is not checked.
        return (List) FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public List<EndpointInfo> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(List<? extends EndpointInfo> list) {
        return FfiConverterRustBuffer.super.lower(list);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(List<? extends EndpointInfo> value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public long allocationSize_I7RO_PI(List<? extends EndpointInfo> value) {
        Iterable<? extends EndpointInfo> iterable = value;
        // Capacity equals the list size here, since a List is a Collection. Example: an empty list
        // sums to 0 and returns 4, the count alone.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (EndpointInfo endpointInfo : iterable) {
            arrayList.add(Long.valueOf(FfiConverterTypeEndpointInfo.INSTANCE.allocationSize_I7RO_PI(endpointInfo)));
        }
        // 4 extra bytes for the element count prefix
        return CollectionsKt.sumOfLong(arrayList) + 4;
    }

    @Override
    public void write(List<? extends EndpointInfo> value, ByteBuffer buf) {
        // Element count first, then each element
        buf.putInt(value.size());
        // The count above must equal the number of elements written here, or read would take the
        // wrong number of entries from the buffer.
        Iterator<? extends EndpointInfo> it = value.iterator();
        while (it.hasNext()) {
            FfiConverterTypeEndpointInfo.INSTANCE.write(it.next(), buf);
        }
    }

    @Override
    public List<EndpointInfo> read(ByteBuffer buf) {
        // getInt reads 4 bytes in the buffer's byte order, which must match the order used by
        // putInt in write.
        int size = buf.getInt();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add(FfiConverterTypeEndpointInfo.INSTANCE.read(buf));
        }
        return arrayList;
    }
}
