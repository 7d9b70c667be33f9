/*
 * Encodes an EnqueueManyRequest as nothing but its item sequence: read, write and
 * allocationSize_I7RO_PI each delegate to the sequence converter for EnqueueRequest, so the
 * encoded form holds no other fields.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEnqueueManyRequest implements FfiConverterRustBuffer<EnqueueManyRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeEnqueueManyRequest INSTANCE = new FfiConverterTypeEnqueueManyRequest();

    private FfiConverterTypeEnqueueManyRequest() {
    }

    public EnqueueManyRequest read(ByteBuffer byteBuffer) {
        // The item list read from the buffer becomes the request's only constructor argument.
        return new EnqueueManyRequest(FfiConverterSequenceTypeEnqueueRequest.INSTANCE.read(byteBuffer));
    }

    public void write(EnqueueManyRequest enqueueManyRequest, ByteBuffer byteBuffer) {
        FfiConverterSequenceTypeEnqueueRequest.INSTANCE.write(enqueueManyRequest.getItems(), byteBuffer);
    }

    public long allocationSize_I7RO_PI(EnqueueManyRequest enqueueManyRequest) {
        return FfiConverterSequenceTypeEnqueueRequest.INSTANCE.allocationSize_I7RO_PI(enqueueManyRequest.getItems());
    }
}
