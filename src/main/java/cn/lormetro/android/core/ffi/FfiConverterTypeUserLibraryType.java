/*
 * Converts UserLibraryType constants to and from a 4-byte int holding the constant's position plus
 * one. write stores ordinal() + 1, and read subtracts one to index values(), so both sides rely on
 * the enum's declaration order. An out-of-range int is reported through ErrorLog before the
 * exception is thrown.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeUserLibraryType implements FfiConverterRustBuffer<UserLibraryType> {
    public static final int $stable = 0;
    public static final FfiConverterTypeUserLibraryType INSTANCE = new FfiConverterTypeUserLibraryType();

    private FfiConverterTypeUserLibraryType() {
    }

    @Override
    public UserLibraryType lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public UserLibraryType liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Enum values are written 1-based.
    @Override
    public UserLibraryType read(ByteBuffer buf) {
        buf.getClass();
        try {
            // Example: a stored 1 gives values()[0], the first constant; a 0 gives index -1, and a
            // number past the last position also overflows, both landing in the catch.
            return UserLibraryType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.report("invalid enum value, something is very wrong!!", e);
            // An unknown value is reported and thrown as a RuntimeException. Callers never
            // receive null.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(UserLibraryType value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The first constant writes 1; reordering or inserting enum constants changes the number
        // written for existing ones.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(UserLibraryType value) {
        value.getClass();
        // Always 4 bytes, one int, whatever the constant.
        return 4;
    }

    @Override
    public RustBuffer.ByValue lower(UserLibraryType value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UserLibraryType value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
