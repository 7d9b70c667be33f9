/*
 * Maps SyncErrorCode constants to a four-byte tag equal to the ordinal plus one, and back again
 * when reading a ByteBuffer. read indexes values() with the tag minus one, so a valid tag runs
 * from 1 to the number of constants. The RustBuffer-level lift and lower methods only forward to
 * the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSyncErrorCode implements FfiConverterRustBuffer<SyncErrorCode> {
    public static final int $stable = 0;
    /**
     * Callers reach the converter only through this field, because the constructor is private.
     */
    public static final FfiConverterTypeSyncErrorCode INSTANCE = new FfiConverterTypeSyncErrorCode();

    private FfiConverterTypeSyncErrorCode() {
    }

    @Override
    public SyncErrorCode lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SyncErrorCode liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SyncErrorCode read(ByteBuffer buf) {
        try {
            // Variants are encoded as 1-based ordinals
            return SyncErrorCode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // A tag outside 1..values().length is logged and read throws. A buffer with
            // fewer than four bytes left still throws from getInt.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SyncErrorCode value, ByteBuffer buf) {
        // Example: a constant with ordinal 4 is written as 5, and read turns 5 back into index 4.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SyncErrorCode value) {
        // Always four bytes, the width of the int written by write.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SyncErrorCode value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncErrorCode syncErrorCode) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(syncErrorCode);
    }
}
