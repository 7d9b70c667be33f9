/*
 * Converts LibraryType values to a 4-byte integer tag equal to the ordinal plus one, and back
 * again. FfiConverterTypeLibraryInfo uses it for the library type field inside a LibraryInfo.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeLibraryType implements FfiConverterRustBuffer<LibraryType> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLibraryType INSTANCE = new FfiConverterTypeLibraryType();

    private FfiConverterTypeLibraryType() {}

    @Override
    public LibraryType lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LibraryType liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LibraryType read(ByteBuffer lByteBuffer) {
        try {
            // The wire tag is the ordinal plus one. A 0, or a value beyond the last constant, is
            // logged and thrown as a RuntimeException, so callers never receive null here.
            return LibraryType.values()[lByteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Logging comes before the throw, so the failure is recorded along with the cause that
            // gets wrapped.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(LibraryType lClValue, ByteBuffer lByteBuffer) {
        // Writes exactly one int, so the first constant goes out as 1 and the third as 3. The
        // 4-byte size below relies on this.
        lByteBuffer.putInt(lClValue.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(LibraryType lClValue) {
        // The size is constant whatever the value, so a containing record can add it without
        // checking which constant it holds.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(LibraryType lClValue) {
        return FfiConverterRustBuffer.super.lower(lClValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LibraryType lClValue) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(lClValue);
    }
}
