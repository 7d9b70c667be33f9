/*
 * Passes a SmartPlaylistManager across the boundary as a 64-bit handle rather than a serialized
 * record. lower hands out the object's uniffiCloneHandle result, and lift wraps a handle in a new
 * SmartPlaylistManager. read and write move that handle as a single long.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSmartPlaylistManager implements FfiConverter<SmartPlaylistManager, Long> {

    public static final int $stable = 0;

    public static final FfiConverterTypeSmartPlaylistManager INSTANCE = new FfiConverterTypeSmartPlaylistManager();

    private FfiConverterTypeSmartPlaylistManager() {
    }

    @Override
    public SmartPlaylistManager lift(Long l) {
        // Unboxes and defers to lift(long); a null Long would throw NullPointerException here.
        return lift(l.longValue());
    }

    @Override
    public SmartPlaylistManager read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    @Override
    public SmartPlaylistManager liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public void write(SmartPlaylistManager obj, ByteBuffer byteBuffer) {
        byteBuffer.putLong(lower(obj).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(SmartPlaylistManager value) {
        // 8 bytes, the size of the single putLong in write.
        return 8L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SmartPlaylistManager obj) {
        return FfiConverter.super.lowerIntoRustBuffer(obj);
    }

    public SmartPlaylistManager lift(long value) {
        return new SmartPlaylistManager(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Long lower(SmartPlaylistManager value) {
        return value.uniffiCloneHandle();
    }
}
