/*
 * Converts one page of playlists to and from a byte buffer as the playlist sequence, the total as
 * an int, a flag telling whether that total is known, and an optional cursor for the next page, in
 * that order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypePlaylistsResponse implements FfiConverterRustBuffer<PlaylistsResponse> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypePlaylistsResponse INSTANCE = new FfiConverterTypePlaylistsResponse();

    private FfiConverterTypePlaylistsResponse() {
    }

    @Override
    @NotNull
    public PlaylistsResponse read(@NotNull ByteBuffer buf) {
        // The sequence converter consumes the whole list before the total is read, so the list's
        // encoded length decides where the int begins; write must keep the list first.
        return new PlaylistsResponse(FfiConverterSequenceTypePlaylistInfo.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalTypePageCursor.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull PlaylistsResponse value) {
        return FfiConverterSequenceTypePlaylistInfo.INSTANCE.allocationSize_I7RO_PI(value.getItems()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTotal()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalKnown()) + FfiConverterOptionalTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getNextCursor());
    }

    @Override
    public void write(@NotNull PlaylistsResponse value, @NotNull ByteBuffer buf) {
        FfiConverterSequenceTypePlaylistInfo.INSTANCE.write(value.getItems(), buf);
        FfiConverterInt.INSTANCE.write(value.getTotal(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getTotalKnown(), buf);
        FfiConverterOptionalTypePageCursor.INSTANCE.write(value.getNextCursor(), buf);
    }
}
