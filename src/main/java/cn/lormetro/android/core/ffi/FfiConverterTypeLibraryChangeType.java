/*
 * Converts LibraryChangeType enum constants to and from a 4-byte integer in a ByteBuffer, storing
 * each as its ordinal plus one. read decodes through values(), write encodes the ordinal, and the
 * size is always four bytes. The lift and lower overrides only defer to the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeLibraryChangeType implements FfiConverterRustBuffer<LibraryChangeType> {
    @NotNull
    public static final FfiConverterTypeLibraryChangeType INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeLibraryChangeType() {
    }

    static {
        FfiConverterTypeLibraryChangeType converter = new FfiConverterTypeLibraryChangeType();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public LibraryChangeType lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public LibraryChangeType liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public LibraryChangeType read(@NotNull ByteBuffer buf) {
        // Zero, negative values and values above the constant count fall outside values(). Those
        // are caught as an index exception, reported through ErrorLog and rethrown as a
        // RuntimeException, so callers never receive a partial or default constant.
        try {
            // Enum values are encoded 1-based on the Rust side
            return LibraryChangeType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            String message = "invalid enum value, something is very wrong!!";
            ErrorLog.report(message, e);
            throw new RuntimeException(message, e);
        }
    }

    @Override
    public void write(@NotNull LibraryChangeType value, @NotNull ByteBuffer buf) {
        // The first constant becomes 1 and the second 2. Adding a constant anywhere but the end
        // renumbers those after it.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull LibraryChangeType value) {
        return 4L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull LibraryChangeType value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull LibraryChangeType value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
