/*
 * Serializes ParsedLyrics that may be absent as a one-byte tag plus, when present, the encoding
 * owned by FfiConverterTypeParsedLyrics.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable ParsedLyrics on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeParsedLyrics implements FfiConverterRustBuffer<ParsedLyrics> {
    /**
     * Callers use this single instance; no other can be built because the constructor is private.
     */
    public static final FfiConverterOptionalTypeParsedLyrics INSTANCE = new FfiConverterOptionalTypeParsedLyrics();

    private FfiConverterOptionalTypeParsedLyrics() {
    }

    /**
     * Must match write's output: 1 byte for null, otherwise the inner size plus 1.
     */
    @Override
    public long allocationSize_I7RO_PI(ParsedLyrics value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeParsedLyrics.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public ParsedLyrics read(ByteBuffer buf) {
        // Any nonzero tag is read as present and passes on to the inner reader.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeParsedLyrics.INSTANCE.read(buf);
    }

    @Override
    public void write(ParsedLyrics value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeParsedLyrics.INSTANCE.write(value, buf);
        }
    }
}
