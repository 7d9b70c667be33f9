/*
 * Encodes a SleepTimerRequest as its duration in minutes through the UInt converter, followed by
 * its expiry behavior as a 4-byte enum int. read and write must visit the two fields in the same
 * order, because the buffer holds no field names or tags.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSleepTimerRequest implements FfiConverterRustBuffer<SleepTimerRequest> {

    public static final int $stable = 0;

    public static final FfiConverterTypeSleepTimerRequest INSTANCE = new FfiConverterTypeSleepTimerRequest();

    private FfiConverterTypeSleepTimerRequest() {
    }

    @Override
    public SleepTimerRequest lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SleepTimerRequest liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SleepTimerRequest read(ByteBuffer byteBuffer) {
        // Java evaluates constructor arguments left to right, so the duration is consumed before
        // the expiry behavior, matching write; null fills the constructor's last parameter.
        return new SleepTimerRequest(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterTypeSleepTimerExpiryBehavior.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(SleepTimerRequest sleepTimerRequest, ByteBuffer byteBuffer) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(sleepTimerRequest.getDurationMinutes_pVg5ArA(), byteBuffer);
        FfiConverterTypeSleepTimerExpiryBehavior.INSTANCE.write(sleepTimerRequest.getExpiryBehavior(), byteBuffer);
    }

    @Override
    public long allocationSize_I7RO_PI(SleepTimerRequest sleepTimerRequest) {
        // Sum of both field sizes: 4 for the enum plus whatever the UInt converter reports for the
        // duration.
        return FfiConverterTypeSleepTimerExpiryBehavior.INSTANCE.allocationSize_I7RO_PI(sleepTimerRequest.getExpiryBehavior()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(sleepTimerRequest.getDurationMinutes_pVg5ArA());
    }

    @Override
    public RustBuffer.ByValue lower(SleepTimerRequest sleepTimerRequest) {
        return FfiConverterRustBuffer.super.lower(sleepTimerRequest);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SleepTimerRequest sleepTimerRequest) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(sleepTimerRequest);
    }
}
