/*
 * Carries an optional LibrarySemanticFilter across the native boundary as one presence byte,
 * followed by the bytes from FfiConverterTypeLibrarySemanticFilter when a value exists.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable LibrarySemanticFilter on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeLibrarySemanticFilter implements FfiConverterRustBuffer<LibrarySemanticFilter> {
    /**
     * This is held as the only instance; the constructor is private.
     */
    public static final FfiConverterOptionalTypeLibrarySemanticFilter INSTANCE = new FfiConverterOptionalTypeLibrarySemanticFilter();

    private FfiConverterOptionalTypeLibrarySemanticFilter() {
    }

    @Override
    public long allocationSize_I7RO_PI(LibrarySemanticFilter value) {
        // Null takes one byte in total, and a present value takes its inner size plus one.
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeLibrarySemanticFilter.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public LibrarySemanticFilter read(ByteBuffer buf) {
        // get consumes exactly one byte whether or not a value follows. If no byte remains,
        // ByteBuffer throws BufferUnderflowException.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeLibrarySemanticFilter.INSTANCE.read(buf);
    }

    @Override
    public void write(LibrarySemanticFilter value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeLibrarySemanticFilter.INSTANCE.write(value, buf);
        }
    }
}
