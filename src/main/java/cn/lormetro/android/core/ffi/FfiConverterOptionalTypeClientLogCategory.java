/*
 * Carries an optional ClientLogCategory through a RustBuffer as a presence tag byte followed, only
 * when the value is non-null, by FfiConverterTypeClientLogCategory's encoding. write and read walk
 * the buffer in the same tag-then-payload order, and allocationSize_I7RO_PI predicts the byte
 * count write will use.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeClientLogCategory implements FfiConverterRustBuffer<ClientLogCategory> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeClientLogCategory INSTANCE = new FfiConverterOptionalTypeClientLogCategory();

    private FfiConverterOptionalTypeClientLogCategory() {
    }

    @Override
    public long allocationSize_I7RO_PI(ClientLogCategory value) {
        if (value == null) {
            return 1;
        }
        // Null needs only the tag, so 1; otherwise the inner size plus 1, for example 4 becomes 5.
        return FfiConverterTypeClientLogCategory.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public ClientLogCategory lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ClientLogCategory liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ClientLogCategory read(ByteBuffer buf) {
        // The tag byte is consumed in every case, so after a null the buffer is already past this
        // field.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeClientLogCategory.INSTANCE.read(buf);
    }

    @Override
    public void write(ClientLogCategory value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // Tag 1 first, then the payload, mirroring the order read expects.
            buf.put((byte) 1);
            FfiConverterTypeClientLogCategory.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(ClientLogCategory clientLogCategory) {
        return FfiConverterRustBuffer.super.lower(clientLogCategory);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientLogCategory value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
