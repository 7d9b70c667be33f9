/*
 * Hands LongAudioManager objects across the boundary as an opaque long handle. lower clones the
 * object's handle, lift wraps a handle in a new LongAudioManager together with
 * UniffiWithHandle.INSTANCE, and read and write store that handle as one 8-byte long.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLongAudioManager implements FfiConverter<LongAudioManager, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLongAudioManager INSTANCE = new FfiConverterTypeLongAudioManager();

    private FfiConverterTypeLongAudioManager() {}

    @Override
    public long allocationSize_I7RO_PI(LongAudioManager lClValue) {
        // This is 8 bytes, the size of the single putLong in write.
        return Long.BYTES + 0;
    }

    @Override
    public LongAudioManager lift(Long value) {
        return lift(value.longValue());
    }

    public LongAudioManager lift(long lLong) {
        return new LongAudioManager(UniffiWithHandle.INSTANCE, lLong);
    }

    @Override
    public LongAudioManager liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public Long lower(LongAudioManager lClValue) {
        // Calls uniffiCloneHandle each time, so every lower, including the one inside write,
        // obtains a new handle from the object.
        return lClValue.uniffiCloneHandle();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LongAudioManager lClValue) {
        return FfiConverter.super.lowerIntoRustBuffer(lClValue);
    }

    @Override
    public LongAudioManager read(ByteBuffer lByteBuffer) {
        return lift(lByteBuffer.getLong());
    }

    @Override
    public void write(LongAudioManager lClValue, ByteBuffer lByteBuffer) {
        lByteBuffer.putLong(lower(lClValue).longValue());
    }
}
