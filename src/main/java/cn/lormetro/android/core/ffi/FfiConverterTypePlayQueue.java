/*
 * Moves PlayQueue objects across the boundary as a single 64-bit handle. lower obtains a cloned
 * handle from the object, lift wraps a handle in a new PlayQueue, and read and write carry that
 * handle as one long in a ByteBuffer. The Object overloads only cast and forward to the typed
 * methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlayQueue implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypePlayQueue INSTANCE = new FfiConverterTypePlayQueue();

    private FfiConverterTypePlayQueue() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((PlayQueue) obj);
    }

    @Override
    public Object lift(Object obj) {
        return lift(((Number) obj).longValue());
    }

    // The object is passed as a 64-bit handle.
    public long allocationSize_I7RO_PI(PlayQueue value) {
        return 8L;
    }

    @Override
    public PlayQueue liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (PlayQueue) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public Long lower(PlayQueue value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public Object lower(Object obj) {
        return lower((PlayQueue) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((PlayQueue) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(PlayQueue value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public PlayQueue read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public PlayQueue lift(long value) {
        // Each call builds a new PlayQueue around the handle, so lifting the same value twice
        // gives two distinct Java objects.
        return new PlayQueue(UniffiWithHandle.INSTANCE, value);
    }

    public void write(PlayQueue value, ByteBuffer buf) {
        // Writes 8 bytes, matching both allocationSize and the getLong in read.
        buf.putLong(lower(value).longValue());
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write((PlayQueue) obj, buf);
    }
}
