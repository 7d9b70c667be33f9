/*
 * Maps each LibrarySemanticFilter constant to a 4-byte integer tag and back, using the constant's
 * position in values() plus one. Write and read must agree on that offset, and
 * allocationSize_I7RO_PI returns the fixed width that write uses.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeLibrarySemanticFilter implements FfiConverterRustBuffer<LibrarySemanticFilter> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLibrarySemanticFilter INSTANCE = new FfiConverterTypeLibrarySemanticFilter();

    private FfiConverterTypeLibrarySemanticFilter() {}

    @Override
    public LibrarySemanticFilter lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LibrarySemanticFilter liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LibrarySemanticFilter read(ByteBuffer lByteBuffer) {
        try {
            // Subtracting 1 maps the 1-based wire value to a 0-based index, so a wire 1 gives
            // values()[0]. Out-of-range numbers, including 0 and negatives, are logged and
            // rethrown as a RuntimeException.
            return LibrarySemanticFilter.values()[lByteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The original IndexOutOfBoundsException goes to ErrorLog first and is then kept as
            // the cause of the thrown RuntimeException.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(LibrarySemanticFilter lClValue, ByteBuffer lByteBuffer) {
        // Example: the second constant has ordinal 1 and is written as 2, and read subtracts 1 to
        // get index 1 again. Reordering the enum's constants changes every tag.
        lByteBuffer.putInt(lClValue.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(LibrarySemanticFilter lClValue) {
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(LibrarySemanticFilter lClValue) {
        return FfiConverterRustBuffer.super.lower(lClValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LibrarySemanticFilter lClValue) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(lClValue);
    }
}
