/*
 * Converts SyncConflictReason constants to and from a four-byte integer tag in a ByteBuffer. write
 * stores ordinal() + 1 and read subtracts one before indexing values(), so the two are inverses
 * and the tag depends on the order in which the enum constants are declared. The lift, lower and
 * RustBuffer methods pass straight to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSyncConflictReason implements FfiConverterRustBuffer<SyncConflictReason> {
    public static final int $stable = 0;
    /**
     * The constructor is private, so this one shared instance is the only converter callers can
     * use.
     */
    public static final FfiConverterTypeSyncConflictReason INSTANCE = new FfiConverterTypeSyncConflictReason();

    private FfiConverterTypeSyncConflictReason() {
    }

    @Override
    public SyncConflictReason lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SyncConflictReason liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SyncConflictReason read(ByteBuffer buf) {
        try {
            // Variants are encoded as 1-based ordinals
            return SyncConflictReason.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Only an out-of-range tag lands here, such as 0 or one past the last constant. read
            // then throws instead of returning a value.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SyncConflictReason value, ByteBuffer buf) {
        // Example: the first constant is written as 1 and the third as 3. Inserting or reordering
        // constants shifts every later tag, so both sides of the boundary must agree on the order.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SyncConflictReason value) {
        // The size is fixed to match the single int that write puts, whatever the constant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SyncConflictReason value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncConflictReason syncConflictReason) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(syncConflictReason);
    }
}
