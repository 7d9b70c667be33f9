/*
 * Converts SyncTaskStatus constants to and from a four-byte tag in a ByteBuffer, using the ordinal
 * plus one on write and the tag minus one as the values() index on read. SyncTaskSnapshot relies
 * on this converter for its status field. The RustBuffer lift and lower methods only call the
 * interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSyncTaskStatus implements FfiConverterRustBuffer<SyncTaskStatus> {
    public static final int $stable = 0;
    /**
     * The constructor is private, so this shared instance is the only way to use the converter,
     * including from the snapshot converter.
     */
    public static final FfiConverterTypeSyncTaskStatus INSTANCE = new FfiConverterTypeSyncTaskStatus();

    private FfiConverterTypeSyncTaskStatus() {
    }

    @Override
    public SyncTaskStatus lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SyncTaskStatus liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SyncTaskStatus read(ByteBuffer buf) {
        try {
            // Variants are encoded as 1-based ordinals
            return SyncTaskStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An invalid tag is logged and read throws, so callers never receive null.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SyncTaskStatus value, ByteBuffer buf) {
        // Example: the second constant is written as 2. Changing the declaration order changes the
        // tags that read expects.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SyncTaskStatus value) {
        // The size is four bytes for every status, matching the one int that write puts.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SyncTaskStatus value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncTaskStatus syncTaskStatus) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(syncTaskStatus);
    }
}
