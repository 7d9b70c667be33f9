/*
 * Carries PlaybackControlCenter across the boundary as a 64-bit handle. lower gets a cloned handle
 * from the object, lift wraps a handle in a new PlaybackControlCenter, and read and write move
 * that handle through a ByteBuffer as one long. The Object overloads cast and forward to the typed
 * methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackControlCenter implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackControlCenter INSTANCE = new FfiConverterTypePlaybackControlCenter();

    private FfiConverterTypePlaybackControlCenter() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((PlaybackControlCenter) obj);
    }

    @Override
    public Object lift(Object obj) {
        // The raw value must be a Number; it is narrowed to a long before wrapping, and any other
        // type fails with a ClassCastException.
        return lift(((Number) obj).longValue());
    }

    // The object is passed as a 64-bit handle.
    public long allocationSize_I7RO_PI(PlaybackControlCenter value) {
        return 8L;
    }

    @Override
    public PlaybackControlCenter liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (PlaybackControlCenter) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public Long lower(PlaybackControlCenter value) {
        // Every lowering, including each write, asks the object for a handle through
        // uniffiCloneHandle.
        return value.uniffiCloneHandle();
    }

    @Override
    public Object lower(Object obj) {
        return lower((PlaybackControlCenter) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((PlaybackControlCenter) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(PlaybackControlCenter value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public PlaybackControlCenter read(ByteBuffer buf) {
        // Reads the 8 bytes that allocationSize reports and write emits, then wraps them in a new
        // object.
        return lift(buf.getLong());
    }

    public PlaybackControlCenter lift(long value) {
        return new PlaybackControlCenter(UniffiWithHandle.INSTANCE, value);
    }

    public void write(PlaybackControlCenter value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write((PlaybackControlCenter) obj, buf);
    }
}
