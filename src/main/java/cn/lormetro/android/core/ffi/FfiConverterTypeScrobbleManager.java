/*
 * Passes a ScrobbleManager across the FFI boundary as a long handle rather than by its fields:
 * lower obtains the handle from the object, lift wraps a handle in a new ScrobbleManager, and read
 * and write move that handle through a ByteBuffer as an 8-byte long.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeScrobbleManager implements FfiConverter<ScrobbleManager, Long> {
    public static final FfiConverterTypeScrobbleManager INSTANCE = new FfiConverterTypeScrobbleManager();
    public static final int $stable = 0;

    private FfiConverterTypeScrobbleManager() {
    }

    @Override
    public long allocationSize_I7RO_PI(ScrobbleManager manager) {
        // Always 8 bytes, matching the single putLong in write.
        return 8L;
    }

    @Override
    public ScrobbleManager lift(Long value) {
        // Unboxes the value, so a null Long throws a NullPointerException before any object is
        // built.
        return lift(value.longValue());
    }

    public ScrobbleManager lift(long handle) {
        return new ScrobbleManager(UniffiWithHandle.INSTANCE, handle);
    }

    public Long lower(ScrobbleManager manager) {
        return manager.uniffiCloneHandle();
    }

    @Override
    public ScrobbleManager read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    @Override
    public void write(ScrobbleManager manager, ByteBuffer byteBuffer) {
        byteBuffer.putLong(lower(manager).longValue());
    }

    @Override
    public ScrobbleManager liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ScrobbleManager manager) {
        return FfiConverter.super.lowerIntoRustBuffer(manager);
    }
}
