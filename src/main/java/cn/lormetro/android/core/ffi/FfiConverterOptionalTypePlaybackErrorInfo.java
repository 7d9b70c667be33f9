/*
 * Lets a PlaybackErrorInfo be missing when crossing the native boundary, using a leading tag byte
 * and FfiConverterTypePlaybackErrorInfo for the value.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable PlaybackErrorInfo on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypePlaybackErrorInfo implements FfiConverterRustBuffer<PlaybackErrorInfo> {
    /**
     * This is the one shared instance; the converter keeps no per-call state.
     */
    public static final FfiConverterOptionalTypePlaybackErrorInfo INSTANCE = new FfiConverterOptionalTypePlaybackErrorInfo();

    private FfiConverterOptionalTypePlaybackErrorInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackErrorInfo value) {
        if (value == null) {
            return 1L;
        }
        // Adds the tag byte to the inner size; an inner size of 50 gives 51.
        return FfiConverterTypePlaybackErrorInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public PlaybackErrorInfo read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypePlaybackErrorInfo.INSTANCE.read(buf);
    }

    @Override
    public void write(PlaybackErrorInfo value, ByteBuffer buf) {
        // The null branch and the present branch both start with exactly one tag byte, which read
        // consumes first.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypePlaybackErrorInfo.INSTANCE.write(value, buf);
        }
    }
}
