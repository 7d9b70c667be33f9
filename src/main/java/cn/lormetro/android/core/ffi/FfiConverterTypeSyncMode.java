/*
 * Encodes SyncMode constants as a four-byte tag, the ordinal plus one, and decodes them by
 * indexing values() with the tag minus one. Because the tag follows declaration order, the enum
 * order must stay in step with whatever produces or consumes the buffer. The lift and lower
 * variants defer to FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSyncMode implements FfiConverterRustBuffer<SyncMode> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSyncMode INSTANCE = new FfiConverterTypeSyncMode();

    private FfiConverterTypeSyncMode() {
    }

    @Override
    public SyncMode lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SyncMode liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SyncMode read(ByteBuffer buf) {
        try {
            // Variants are encoded as 1-based ordinals
            return SyncMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // A tag below 1 or above values().length is logged and rethrown.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SyncMode value, ByteBuffer buf) {
        // Example: ordinal 0 goes out as tag 1, so a zero tag is never written.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SyncMode value) {
        // This is a constant because every constant takes the same single int.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SyncMode value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncMode syncMode) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(syncMode);
    }
}
