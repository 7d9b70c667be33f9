/*
 * Moves LocalLibraryScanner objects across the boundary as a 64-bit handle rather than as
 * serialized fields. lower takes a cloned handle from the object, lift wraps a raw handle in a new
 * LocalLibraryScanner, and read and write carry that handle as 8 bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLocalLibraryScanner implements FfiConverter<LocalLibraryScanner, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLocalLibraryScanner INSTANCE = new FfiConverterTypeLocalLibraryScanner();

    private FfiConverterTypeLocalLibraryScanner() {}

    @Override
    public long allocationSize_I7RO_PI(LocalLibraryScanner lClValue) {
        // Long.BYTES is 8, so every scanner takes 8 bytes. The + 0 changes nothing.
        return Long.BYTES + 0;
    }

    @Override
    public LocalLibraryScanner lift(Long value) {
        // Because of unboxing, a null Long throws NullPointerException here.
        return lift(value.longValue());
    }

    public LocalLibraryScanner lift(long lLong) {
        return new LocalLibraryScanner(UniffiWithHandle.INSTANCE, lLong);
    }

    @Override
    public LocalLibraryScanner liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public Long lower(LocalLibraryScanner lClValue) {
        return lClValue.uniffiCloneHandle();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LocalLibraryScanner lClValue) {
        return FfiConverter.super.lowerIntoRustBuffer(lClValue);
    }

    @Override
    public LocalLibraryScanner read(ByteBuffer lByteBuffer) {
        return lift(lByteBuffer.getLong());
    }

    @Override
    public void write(LocalLibraryScanner lClValue, ByteBuffer lByteBuffer) {
        // This goes through lower, so each write obtains a fresh cloned handle.
        lByteBuffer.putLong(lower(lClValue).longValue());
    }
}
