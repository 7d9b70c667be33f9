/*
 * Encodes a LongAudioContentType that may be null as one leading tag byte, with
 * FfiConverterTypeLongAudioContentType handling the value itself when it is present.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable LongAudioContentType on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeLongAudioContentType implements FfiConverterRustBuffer<LongAudioContentType> {
    public static final FfiConverterOptionalTypeLongAudioContentType INSTANCE = new FfiConverterOptionalTypeLongAudioContentType();

    private FfiConverterOptionalTypeLongAudioContentType() {
    }

    /**
     * A null value reserves only its tag byte. A present value reserves the inner size plus 1, for
     * example 4 becomes 5.
     */
    @Override
    public long allocationSize_I7RO_PI(LongAudioContentType value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeLongAudioContentType.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public LongAudioContentType read(ByteBuffer buf) {
        // A 0 tag returns null immediately. Any other tag hands the rest of the buffer, from the
        // current position, to the inner reader.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeLongAudioContentType.INSTANCE.read(buf);
    }

    @Override
    public void write(LongAudioContentType value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // Tag 1 marks presence, so read will consume the inner bytes that follow it.
            buf.put((byte) 1);
            FfiConverterTypeLongAudioContentType.INSTANCE.write(value, buf);
        }
    }
}
