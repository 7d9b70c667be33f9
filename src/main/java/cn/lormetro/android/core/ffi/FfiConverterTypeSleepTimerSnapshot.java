/*
 * Serializes a SleepTimerSnapshot as six fields in fixed order: active flag, deadline in
 * milliseconds, remaining seconds, preset minutes, expiry behavior and phase. The primitive fields
 * go through the Boolean, Long and Int converters and the two enums through their own converters,
 * so a change to either enum's encoding shows up here too. read, write and allocationSize_I7RO_PI
 * must agree on the same field list.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSleepTimerSnapshot implements FfiConverterRustBuffer<SleepTimerSnapshot> {

    public static final int $stable = 0;

    public static final FfiConverterTypeSleepTimerSnapshot INSTANCE = new FfiConverterTypeSleepTimerSnapshot();

    private FfiConverterTypeSleepTimerSnapshot() {
    }

    @Override
    public SleepTimerSnapshot lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SleepTimerSnapshot liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SleepTimerSnapshot read(ByteBuffer byteBuffer) {
        // Left-to-right argument evaluation makes this read the fields in exactly the order write
        // emits them. The two Long reads are the deadline first, then the remaining seconds;
        // swapping them would still parse but mix up the values.
        return new SleepTimerSnapshot(FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterInt.INSTANCE.read(byteBuffer), FfiConverterTypeSleepTimerExpiryBehavior.INSTANCE.read(byteBuffer), FfiConverterTypeSleepTimerPhase.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(SleepTimerSnapshot sleepTimerSnapshot, ByteBuffer byteBuffer) {
        FfiConverterBoolean.INSTANCE.write(sleepTimerSnapshot.isActive(), byteBuffer);
        FfiConverterLong.INSTANCE.write(sleepTimerSnapshot.getDeadlineMs(), byteBuffer);
        FfiConverterLong.INSTANCE.write(sleepTimerSnapshot.getRemainingSeconds(), byteBuffer);
        FfiConverterInt.INSTANCE.write(sleepTimerSnapshot.getPresetMinutes(), byteBuffer);
        FfiConverterTypeSleepTimerExpiryBehavior.INSTANCE.write(sleepTimerSnapshot.getExpiryBehavior(), byteBuffer);
        FfiConverterTypeSleepTimerPhase.INSTANCE.write(sleepTimerSnapshot.getPhase(), byteBuffer);
    }

    @Override
    public long allocationSize_I7RO_PI(SleepTimerSnapshot sleepTimerSnapshot) {
        // Adds up all six field sizes in a different order from write, which is harmless since the
        // total is the same; the two enums contribute a fixed 8 bytes.
        return FfiConverterTypeSleepTimerPhase.INSTANCE.allocationSize_I7RO_PI(sleepTimerSnapshot.getPhase()) + FfiConverterTypeSleepTimerExpiryBehavior.INSTANCE.allocationSize_I7RO_PI(sleepTimerSnapshot.getExpiryBehavior()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(sleepTimerSnapshot.getPresetMinutes()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(sleepTimerSnapshot.getDeadlineMs()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(sleepTimerSnapshot.isActive()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(sleepTimerSnapshot.getRemainingSeconds());
    }

    @Override
    public RustBuffer.ByValue lower(SleepTimerSnapshot sleepTimerSnapshot) {
        return FfiConverterRustBuffer.super.lower(sleepTimerSnapshot);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SleepTimerSnapshot sleepTimerSnapshot) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(sleepTimerSnapshot);
    }
}
