/*
 * Turns a SleepTimerExpiryBehavior constant into one 4-byte int and back: write stores the ordinal
 * plus one, and read subtracts one to index values(). The RustBuffer-level methods defer to the
 * FfiConverterRustBuffer defaults. The request and snapshot converters call read, write and
 * allocationSize_I7RO_PI directly through INSTANCE to embed this enum inside their own records.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSleepTimerExpiryBehavior implements FfiConverterRustBuffer<SleepTimerExpiryBehavior> {

    public static final int $stable = 0;

    /**
     * Sole instance, since the constructor is private; other converters reach this one only
     * through this field.
     */
    public static final FfiConverterTypeSleepTimerExpiryBehavior INSTANCE = new FfiConverterTypeSleepTimerExpiryBehavior();

    private FfiConverterTypeSleepTimerExpiryBehavior() {
    }

    @Override
    public SleepTimerExpiryBehavior lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SleepTimerExpiryBehavior liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SleepTimerExpiryBehavior read(ByteBuffer byteBuffer) {
        // Enum values are encoded 1-based.
        try {
            // A stored 0, a negative value or a value above the constant count falls outside
            // values(). In that case it is logged and thrown as a RuntimeException, never null.
            return SleepTimerExpiryBehavior.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SleepTimerExpiryBehavior sleepTimerExpiryBehavior, ByteBuffer byteBuffer) {
        // Ordinal follows declaration order, so the first constant (ordinal 0) goes out as 1;
        // reordering or inserting constants changes every number written.
        byteBuffer.putInt(sleepTimerExpiryBehavior.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SleepTimerExpiryBehavior sleepTimerExpiryBehavior) {
        // Fixed at 4, the size of the single putInt in write.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SleepTimerExpiryBehavior sleepTimerExpiryBehavior) {
        return FfiConverterRustBuffer.super.lower(sleepTimerExpiryBehavior);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SleepTimerExpiryBehavior sleepTimerExpiryBehavior) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(sleepTimerExpiryBehavior);
    }
}
