package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Uses the same ordinal-plus-one int encoding as the other enum converters here, taking 4 bytes
 * per value.
 */
public final class FfiConverterTypeSmartPlaylistOperator implements FfiConverterRustBuffer<SmartPlaylistOperator> {

    public static final int $stable = 0;

    public static final FfiConverterTypeSmartPlaylistOperator INSTANCE = new FfiConverterTypeSmartPlaylistOperator();

    private FfiConverterTypeSmartPlaylistOperator() {
    }

    @Override
    public SmartPlaylistOperator lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SmartPlaylistOperator liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SmartPlaylistOperator read(ByteBuffer byteBuffer) {
        // Enum values are encoded 1-based.
        try {
            // An int that is out of range after the minus-one shift is logged and thrown as a
            // RuntimeException. A buffer with fewer than four bytes left instead makes getInt throw
            // BufferUnderflowException, which this catch does not cover.
            return SmartPlaylistOperator.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SmartPlaylistOperator smartPlaylistOperator, ByteBuffer byteBuffer) {
        // The stored value is tied to declaration order, so reordering constants changes what
        // previously written ints mean.
        byteBuffer.putInt(smartPlaylistOperator.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SmartPlaylistOperator smartPlaylistOperator) {
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SmartPlaylistOperator smartPlaylistOperator) {
        return FfiConverterRustBuffer.super.lower(smartPlaylistOperator);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SmartPlaylistOperator smartPlaylistOperator) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(smartPlaylistOperator);
    }
}
