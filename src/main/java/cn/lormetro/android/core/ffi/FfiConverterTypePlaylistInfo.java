/*
 * Converts a playlist's details to and from a byte buffer by delegating each of its nine fields,
 * in order, to a string, optional string, int, boolean or optional system playlist kind converter.
 * read rebuilds the object from consecutive reads, write emits the same sequence, and
 * allocationSize_I7RO_PI sums the same fields, so adding or moving a field means changing all
 * three alike.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypePlaylistInfo implements FfiConverterRustBuffer<PlaylistInfo> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypePlaylistInfo INSTANCE = new FfiConverterTypePlaylistInfo();

    private FfiConverterTypePlaylistInfo() {
    }

    @Override
    @NotNull
    public PlaylistInfo read(@NotNull ByteBuffer buf) {
        // The two ints are track count then duration in seconds; since both use the same
        // converter, swapping their order here would not fail but would exchange the values.
        return new PlaylistInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalTypeSystemPlaylistKind.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull PlaylistInfo value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDescription()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTrackCount()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getDurationSecs()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getThumbnailUrl()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOwner()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isSmart()) + FfiConverterOptionalTypeSystemPlaylistKind.INSTANCE.allocationSize_I7RO_PI(value.getSystemPlaylistKind());
    }

    @Override
    public void write(@NotNull PlaylistInfo value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        // Description, and thumbnail URL below, go through the optional string converter, so they
        // may be absent, unlike id, name and owner.
        FfiConverterOptionalString.INSTANCE.write(value.getDescription(), buf);
        FfiConverterInt.INSTANCE.write(value.getTrackCount(), buf);
        FfiConverterInt.INSTANCE.write(value.getDurationSecs(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getThumbnailUrl(), buf);
        FfiConverterString.INSTANCE.write(value.getOwner(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isSmart(), buf);
        FfiConverterOptionalTypeSystemPlaylistKind.INSTANCE.write(value.getSystemPlaylistKind(), buf);
    }
}
