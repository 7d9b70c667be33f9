/*
 * Passes CacheManager objects across the boundary as a single long handle instead of a serialized
 * record. lower turns an object into the Long returned by uniffiCloneHandle. lift wraps a handle
 * in a new CacheManager built with UniffiWithHandle.INSTANCE. read and write move that handle
 * through a ByteBuffer as one long.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeCacheManager implements FfiConverter<CacheManager, Long> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypeCacheManager INSTANCE = new FfiConverterTypeCacheManager();

    private FfiConverterTypeCacheManager() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull CacheManager value) {
        value.getClass();
        // Always eight bytes, the size of the one long that write puts into the buffer.
        return 8L;
    }

    @Override
    @NotNull
    public CacheManager liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return (CacheManager) FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public Long lower(@NotNull CacheManager value) {
        value.getClass();
        return value.uniffiCloneHandle();
    }

    @Override
    @NotNull
    public CacheManager read(@NotNull ByteBuffer buf) {
        buf.getClass();
        // Each read builds a new CacheManager object for the handle, even when an earlier read saw
        // the same value.
        return lift(buf.getLong());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull CacheManager cacheManager) {
        return FfiConverter.super.lowerIntoRustBuffer(cacheManager);
    }

    @Override
    @NotNull
    public CacheManager lift(@NotNull Long value) {
        // Unboxing with longValue throws NullPointerException if the Long is null.
        return lift(value.longValue());
    }

    @NotNull
    public CacheManager lift(long value) {
        return new CacheManager(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public void write(@NotNull CacheManager value, @NotNull ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // write goes through lower, so each write gets its handle from uniffiCloneHandle just as a
        // direct lower call does.
        buf.putLong(lower(value).longValue());
    }
}
