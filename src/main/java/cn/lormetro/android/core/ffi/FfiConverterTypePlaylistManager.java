/*
 * Passes a playlist manager across the boundary as a 64-bit handle rather than by its fields:
 * lowering returns the value of uniffiCloneHandle, and lifting wraps a handle in a new
 * PlaylistManager.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypePlaylistManager implements FfiConverter<PlaylistManager, Long> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypePlaylistManager INSTANCE = new FfiConverterTypePlaylistManager();

    private FfiConverterTypePlaylistManager() {
    }

    public long allocationSize_I7RO_PI(@NotNull PlaylistManager value) {
        return 8;
    }

    @Override
    @NotNull
    public Long lower(@NotNull PlaylistManager value) {
        return value.uniffiCloneHandle();
    }

    @Override
    @NotNull
    public PlaylistManager read(@NotNull ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(@NotNull PlaylistManager value, @NotNull ByteBuffer buf) {
        // Writes exactly the 8 bytes that allocationSize_I7RO_PI reports, using the handle
        // returned by lower.
        buf.putLong(lower(value).longValue());
    }

    @Override
    @NotNull
    public PlaylistManager lift(@NotNull Long value) {
        return lift(value.longValue());
    }

    @NotNull
    public PlaylistManager lift(long handle) {
        return new PlaylistManager(UniffiWithHandle.INSTANCE, handle);
    }
}
