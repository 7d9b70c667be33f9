package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Converts PlaybackMode to and from one 4-byte int holding the ordinal plus one. The first
 * constant is sent as 1. Reordering the constants changes what each value means.
 */
public final class FfiConverterTypePlaybackMode implements FfiConverterRustBuffer<PlaybackMode> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackMode INSTANCE = new FfiConverterTypePlaybackMode();

    private FfiConverterTypePlaybackMode() {
    }

    @Override
    public PlaybackMode read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf);
        try {
            // Enum variants are encoded as 1-based ordinals
            return PlaybackMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // A wire value of 0, a negative value or one past the last constant lands here, is
            // logged and thrown as a RuntimeException. Too few bytes for getInt still throws.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(PlaybackMode value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value);
        java.util.Objects.requireNonNull(buf);
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackMode value) {
        java.util.Objects.requireNonNull(value);
        return 4L;
    }
}
