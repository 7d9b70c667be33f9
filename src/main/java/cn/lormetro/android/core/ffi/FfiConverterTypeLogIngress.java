/*
 * Passes LogIngress objects to and from native code as a long handle. lift builds a LogIngress
 * around a given handle, lower asks the object for a cloned one, and read and write move it
 * through a ByteBuffer as one 8-byte long.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLogIngress implements FfiConverter<LogIngress, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLogIngress INSTANCE = new FfiConverterTypeLogIngress();

    private FfiConverterTypeLogIngress() {}

    @Override
    public long allocationSize_I7RO_PI(LogIngress lClValue) {
        return Long.BYTES + 0;
    }

    @Override
    public LogIngress lift(Long value) {
        return lift(value.longValue());
    }

    public LogIngress lift(long lLong) {
        // Each lift builds a new wrapper, so two lifts of the same handle give two distinct
        // LogIngress objects.
        return new LogIngress(UniffiWithHandle.INSTANCE, lLong);
    }

    @Override
    public LogIngress liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public Long lower(LogIngress lClValue) {
        return lClValue.uniffiCloneHandle();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LogIngress lClValue) {
        return FfiConverter.super.lowerIntoRustBuffer(lClValue);
    }

    @Override
    public LogIngress read(ByteBuffer lByteBuffer) {
        return lift(lByteBuffer.getLong());
    }

    @Override
    public void write(LogIngress lClValue, ByteBuffer lByteBuffer) {
        lByteBuffer.putLong(lower(lClValue).longValue());
    }
}
