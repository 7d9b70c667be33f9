/*
 * Transfers a ScrobbleRetryResultRecord across the FFI boundary as three unsigned-int counts,
 * succeeded, failed and remaining, written and read in that order. allocationSize_I7RO_PI sums the
 * three counts' sizes, and the lift and lower methods defer to the FfiConverterRustBuffer
 * defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeScrobbleRetryResultRecord implements FfiConverterRustBuffer<ScrobbleRetryResultRecord> {
    public static final FfiConverterTypeScrobbleRetryResultRecord INSTANCE = new FfiConverterTypeScrobbleRetryResultRecord();
    public static final int $stable = 0;

    private FfiConverterTypeScrobbleRetryResultRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(ScrobbleRetryResultRecord record) {
        FfiConverterUInt ffiConverterUInt = FfiConverterUInt.INSTANCE;
        return ffiConverterUInt.allocationSize_j8A87jM(record.getSucceeded_pVg5ArA()) + ffiConverterUInt.allocationSize_j8A87jM(record.getFailed_pVg5ArA()) + ffiConverterUInt.allocationSize_j8A87jM(record.getRemaining_pVg5ArA());
    }

    @Override
    public ScrobbleRetryResultRecord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ScrobbleRetryResultRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ScrobbleRetryResultRecord read(ByteBuffer byteBuffer) {
        // The three reads map by position to succeeded, failed and remaining because arguments are
        // evaluated left to right; the trailing null is not read from the buffer.
        return new ScrobbleRetryResultRecord(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), null);
    }

    @Override
    public void write(ScrobbleRetryResultRecord record, ByteBuffer byteBuffer) {
        // Write order must stay succeeded, failed, remaining: all three share one encoding, so a
        // reordering would not fail but would swap the counts when read back.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(record.getSucceeded_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(record.getFailed_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(record.getRemaining_pVg5ArA(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(ScrobbleRetryResultRecord record) {
        return FfiConverterRustBuffer.super.lower(record);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ScrobbleRetryResultRecord record) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(record);
    }
}
