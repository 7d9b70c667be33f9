/*
 * Handles a PageCursor that may be null by writing or reading one presence byte, then delegating
 * any present cursor to FfiConverterTypePageCursor.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable PageCursor on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypePageCursor implements FfiConverterRustBuffer<PageCursor> {
    public static final FfiConverterOptionalTypePageCursor INSTANCE = new FfiConverterOptionalTypePageCursor();

    private FfiConverterOptionalTypePageCursor() {
    }

    /**
     * The tag adds one byte, so an inner size of 16 becomes 17, and null is 1.
     */
    @Override
    public long allocationSize_I7RO_PI(PageCursor value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public PageCursor read(ByteBuffer buf) {
        // The position must be at the tag. It moves by one, and then by the inner length when a
        // cursor is present.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypePageCursor.INSTANCE.read(buf);
    }

    @Override
    public void write(PageCursor value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypePageCursor.INSTANCE.write(value, buf);
        }
    }
}
