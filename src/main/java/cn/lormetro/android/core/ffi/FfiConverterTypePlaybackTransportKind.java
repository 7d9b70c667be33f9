/*
 * Encodes a playback transport kind as a single int holding its enum ordinal plus one, and decodes
 * it back through the enum's values array.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypePlaybackTransportKind implements FfiConverterRustBuffer<PlaybackTransportKind> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypePlaybackTransportKind INSTANCE = new FfiConverterTypePlaybackTransportKind();

    private FfiConverterTypePlaybackTransportKind() {
    }

    @Override
    @NotNull
    public PlaybackTransportKind read(@NotNull ByteBuffer buf) {
        // Enum ordinals are written 1-based
        try {
            // A stored int of 0, a negative one, or one above the constant count gives an index
            // outside values(), which is caught below, reported and rethrown; reading 2, for
            // example, yields values()[1].
            return PlaybackTransportKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.report("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    public long allocationSize_I7RO_PI(@NotNull PlaybackTransportKind value) {
        return 4;
    }

    public void write(@NotNull PlaybackTransportKind value, @NotNull ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
