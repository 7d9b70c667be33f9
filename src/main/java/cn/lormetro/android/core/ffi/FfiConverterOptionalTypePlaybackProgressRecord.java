/*
 * Encodes a PlaybackProgressRecord that may be null as a presence byte followed by
 * FfiConverterTypePlaybackProgressRecord's encoding, and decodes it in the same order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable PlaybackProgressRecord on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypePlaybackProgressRecord implements FfiConverterRustBuffer<PlaybackProgressRecord> {
    public static final FfiConverterOptionalTypePlaybackProgressRecord INSTANCE = new FfiConverterOptionalTypePlaybackProgressRecord();

    private FfiConverterOptionalTypePlaybackProgressRecord() {
    }

    /**
     * Callers size the buffer from this value. It is 1 for null, or the inner size plus 1, for
     * example 24 becomes 25.
     */
    @Override
    public long allocationSize_I7RO_PI(PlaybackProgressRecord value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypePlaybackProgressRecord.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public PlaybackProgressRecord read(ByteBuffer buf) {
        // Only 0 means absent. Any other tag value goes on to read a record.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypePlaybackProgressRecord.INSTANCE.read(buf);
    }

    @Override
    public void write(PlaybackProgressRecord value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // The tag goes before the record because read checks it before reading anything else.
            buf.put((byte) 1);
            FfiConverterTypePlaybackProgressRecord.INSTANCE.write(value, buf);
        }
    }
}
