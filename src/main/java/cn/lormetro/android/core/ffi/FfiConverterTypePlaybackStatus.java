/*
 * Maps a PlaybackStatus to a 4-byte int and back, writing ordinal() + 1 and reading by subtracting
 * 1 before indexing values().
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypePlaybackStatus implements FfiConverterRustBuffer<PlaybackStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackStatus INSTANCE = new FfiConverterTypePlaybackStatus();

    private FfiConverterTypePlaybackStatus() {
    }

    @Override
    public PlaybackStatus read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf);
        try {
            // Enum variants are encoded as 1-based ordinals
            return PlaybackStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Out-of-range values are logged and thrown; callers never get null.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(PlaybackStatus value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value);
        java.util.Objects.requireNonNull(buf);
        // The +1 pairs with the -1 in read: the first declared constant goes out as 1 and comes
        // back as index 0. Reordering the enum's constants therefore changes every encoded value.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackStatus value) {
        java.util.Objects.requireNonNull(value);
        // Always 4, because write puts exactly one int.
        return 4L;
    }
}
