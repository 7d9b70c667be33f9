/*
 * Converts a PlaybackDecodeFallbackReason that may be null. The presence tag byte is handled here,
 * and the reason itself goes to FfiConverterTypePlaybackDecodeFallbackReason's size, read and
 * write methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable PlaybackDecodeFallbackReason on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypePlaybackDecodeFallbackReason implements FfiConverterRustBuffer<PlaybackDecodeFallbackReason> {
    public static final FfiConverterOptionalTypePlaybackDecodeFallbackReason INSTANCE = new FfiConverterOptionalTypePlaybackDecodeFallbackReason();

    private FfiConverterOptionalTypePlaybackDecodeFallbackReason() {
    }

    /**
     * Gives 1 for null. Otherwise it adds the tag byte to the inner size, so an inner size of 4
     * gives 5.
     */
    @Override
    public long allocationSize_I7RO_PI(PlaybackDecodeFallbackReason value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypePlaybackDecodeFallbackReason.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public PlaybackDecodeFallbackReason read(ByteBuffer buf) {
        // Reading the tag always advances the buffer by one byte, even when the result is null.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypePlaybackDecodeFallbackReason.INSTANCE.read(buf);
    }

    @Override
    public void write(PlaybackDecodeFallbackReason value, ByteBuffer buf) {
        // Null writes only the 0 tag and nothing after it, which keeps the output to the single
        // byte counted for null.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypePlaybackDecodeFallbackReason.INSTANCE.write(value, buf);
        }
    }
}
