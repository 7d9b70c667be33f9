/*
 * Serialises the seven playlist capability flags as consecutive booleans through the shared
 * boolean converter, in the fixed order create, delete, add songs, remove songs, reorder,
 * collaborative, smart. A flag's position in the buffer is its only identity, so read, write and
 * allocationSize_I7RO_PI must list the flags identically.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypePlaylistCapabilitiesInfo implements FfiConverterRustBuffer<PlaylistCapabilitiesInfo> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypePlaylistCapabilitiesInfo INSTANCE = new FfiConverterTypePlaylistCapabilitiesInfo();

    private FfiConverterTypePlaylistCapabilitiesInfo() {
    }

    @Override
    @NotNull
    public PlaylistCapabilitiesInfo read(@NotNull ByteBuffer buf) {
        // Arguments are read left to right and passed by position, so the constructor's parameter
        // order must match the write order below; swapping two reads would silently swap two flags
        // rather than fail.
        return new PlaylistCapabilitiesInfo(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull PlaylistCapabilitiesInfo value) {
        // Adds the boolean converter's size for each of the seven flags, covering exactly what
        // write emits.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanCreate()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanDelete()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanAddSongs()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanRemoveSongs()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanReorder()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsCollaborative()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsSmart());
    }

    @Override
    public void write(@NotNull PlaylistCapabilitiesInfo value, @NotNull ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getCanCreate(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCanDelete(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCanAddSongs(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCanRemoveSongs(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCanReorder(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsCollaborative(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsSmart(), buf);
    }
}
