/*
 * Handles GenreInfo values that may be null: a one-byte presence tag, then, when a value is
 * present, the bytes that FfiConverterTypeGenreInfo reads and writes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable GenreInfo on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeGenreInfo implements FfiConverterRustBuffer<GenreInfo> {
    public static final FfiConverterOptionalTypeGenreInfo INSTANCE = new FfiConverterOptionalTypeGenreInfo();

    private FfiConverterOptionalTypeGenreInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(GenreInfo value) {
        if (value == null) {
            return 1L;
        }
        // Adds one byte for the tag, so an inner size of 12 becomes 13.
        return FfiConverterTypeGenreInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public GenreInfo read(ByteBuffer buf) {
        // The buffer must be positioned at the tag. Reading it moves the position forward by one
        // before any inner read.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeGenreInfo.INSTANCE.read(buf);
    }

    @Override
    public void write(GenreInfo value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeGenreInfo.INSTANCE.write(value, buf);
        }
    }
}
