/*
 * Handles optional ClientLogSource values in the RustBuffer byte layout with a leading presence
 * byte, followed by FfiConverterTypeClientLogSource's bytes when a value exists. The size, read
 * and write methods share that one layout, so changing the tag in one method means changing it in
 * all three.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeClientLogSource implements FfiConverterRustBuffer<ClientLogSource> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeClientLogSource INSTANCE = new FfiConverterOptionalTypeClientLogSource();

    private FfiConverterOptionalTypeClientLogSource() {
    }

    @Override
    public long allocationSize_I7RO_PI(ClientLogSource value) {
        if (value == null) {
            return 1;
        }
        // Non-null values cost the inner size plus the one tag byte.
        return FfiConverterTypeClientLogSource.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public ClientLogSource lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ClientLogSource liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ClientLogSource read(ByteBuffer buf) {
        // get() advances past the tag before the inner read, so both converters share one buffer
        // position.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeClientLogSource.INSTANCE.read(buf);
    }

    @Override
    public void write(ClientLogSource value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // Writing 1 before the payload lets read tell a present value from the 0 used for
            // null.
            buf.put((byte) 1);
            FfiConverterTypeClientLogSource.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(ClientLogSource clientLogSource) {
        return FfiConverterRustBuffer.super.lower(clientLogSource);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientLogSource value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
