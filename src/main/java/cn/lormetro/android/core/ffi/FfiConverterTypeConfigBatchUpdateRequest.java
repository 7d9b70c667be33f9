/*
 * Converts ConfigBatchUpdateRequest, whose only field is a list of batch update items, to and from
 * RustBuffer bytes. Size, write and read each pass the whole list to
 * FfiConverterSequenceTypeConfigBatchUpdateItem, so the request adds no bytes beyond that sequence
 * encoding. lift and lower use the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeConfigBatchUpdateRequest implements FfiConverterRustBuffer<ConfigBatchUpdateRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeConfigBatchUpdateRequest INSTANCE = new FfiConverterTypeConfigBatchUpdateRequest();

    private FfiConverterTypeConfigBatchUpdateRequest()
    {
        super();
    }

    @Override
    public long allocationSize_I7RO_PI(ConfigBatchUpdateRequest value) {
        // The request's size equals the sequence's size, since no other field is encoded.
        return FfiConverterSequenceTypeConfigBatchUpdateItem.INSTANCE.allocationSize_I7RO_PI(value.getItems());
    }

    @Override
    public ConfigBatchUpdateRequest lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ConfigBatchUpdateRequest liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ConfigBatchUpdateRequest request, ByteBuffer buf) {
        FfiConverterSequenceTypeConfigBatchUpdateItem.INSTANCE.write(request.getItems(), buf);
    }

    @Override
    public ConfigBatchUpdateRequest read(ByteBuffer buf) {
        // Read consumes only the sequence encoding. Any bytes after it are not touched here.
        return new ConfigBatchUpdateRequest(FfiConverterSequenceTypeConfigBatchUpdateItem.INSTANCE.read(buf));
    }

    @Override
    public RustBuffer.ByValue lower(ConfigBatchUpdateRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ConfigBatchUpdateRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
