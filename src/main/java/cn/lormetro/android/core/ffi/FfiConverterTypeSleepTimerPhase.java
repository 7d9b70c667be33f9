/*
 * Maps SleepTimerPhase constants to a 4-byte int and back with the same ordinal-plus-one scheme
 * used for the expiry behavior. FfiConverterTypeSleepTimerSnapshot reads and writes this field
 * last in its record, through INSTANCE.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSleepTimerPhase implements FfiConverterRustBuffer<SleepTimerPhase> {

    public static final int $stable = 0;

    /**
     * Shared instance; the private constructor below leaves this as the only way to get this
     * converter.
     */
    public static final FfiConverterTypeSleepTimerPhase INSTANCE = new FfiConverterTypeSleepTimerPhase();

    private FfiConverterTypeSleepTimerPhase() {
    }

    @Override
    public SleepTimerPhase lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SleepTimerPhase liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SleepTimerPhase read(ByteBuffer byteBuffer) {
        // Enum values are encoded 1-based.
        try {
            // Any int that lands outside values() after subtracting one is logged and thrown
            // as a RuntimeException rather than becoming null.
            return SleepTimerPhase.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The failure is logged first, and the RuntimeException then carries the original
            // exception as its cause.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SleepTimerPhase sleepTimerPhase, ByteBuffer byteBuffer) {
        // A constant with ordinal 2 is written as 3, which read maps back to values()[2].
        byteBuffer.putInt(sleepTimerPhase.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SleepTimerPhase sleepTimerPhase) {
        // Every constant takes exactly 4 bytes, matching putInt in write, so the size needs no
        // look at the value.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SleepTimerPhase sleepTimerPhase) {
        return FfiConverterRustBuffer.super.lower(sleepTimerPhase);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SleepTimerPhase sleepTimerPhase) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(sleepTimerPhase);
    }
}
