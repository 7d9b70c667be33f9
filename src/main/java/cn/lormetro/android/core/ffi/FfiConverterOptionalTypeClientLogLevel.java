/*
 * Adds null support to FfiConverterTypeClientLogLevel for values carried in a RustBuffer by
 * writing one tag byte before the inner encoding. A tag of 0 stands alone for null, and a tag of 1
 * is followed by the level's bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeClientLogLevel implements FfiConverterRustBuffer<ClientLogLevel> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeClientLogLevel INSTANCE = new FfiConverterOptionalTypeClientLogLevel();

    private FfiConverterOptionalTypeClientLogLevel() {
    }

    @Override
    public long allocationSize_I7RO_PI(ClientLogLevel value) {
        if (value == null) {
            return 1;
        }
        // Reserves one byte for the tag on top of the inner converter's size, keeping the total
        // equal to what write emits.
        return FfiConverterTypeClientLogLevel.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public ClientLogLevel lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ClientLogLevel liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ClientLogLevel read(ByteBuffer buf) {
        // Any tag other than 0 is treated as present and handed to the inner reader at the
        // following position.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeClientLogLevel.INSTANCE.read(buf);
    }

    @Override
    public void write(ClientLogLevel value, ByteBuffer buf) {
        if (value == null) {
            // A null level becomes the single byte 0; nothing else is written.
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeClientLogLevel.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(ClientLogLevel clientLogLevel) {
        return FfiConverterRustBuffer.super.lower(clientLogLevel);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientLogLevel value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
