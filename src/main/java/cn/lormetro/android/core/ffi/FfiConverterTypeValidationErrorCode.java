/*
 * Converts ValidationErrorCode constants to and from a 4-byte int equal to the constant's position
 * plus one. write stores ordinal() + 1 and read subtracts one before indexing values(), so both
 * depend on the enum's declaration order. An int outside the range is reported to ErrorLog, then
 * rethrown.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeValidationErrorCode implements FfiConverterRustBuffer<ValidationErrorCode> {
    public static final int $stable = 0;
    public static final FfiConverterTypeValidationErrorCode INSTANCE = new FfiConverterTypeValidationErrorCode();

    private FfiConverterTypeValidationErrorCode() {
    }

    @Override
    public ValidationErrorCode lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ValidationErrorCode liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    // Enum values are written 1-based.
    @Override
    public ValidationErrorCode read(ByteBuffer buf) {
        buf.getClass();
        try {
            // Example: a stored 3 reads values()[2], the third code; a 0 becomes index -1 and a
            // value beyond the count runs past the end, and both reach the catch.
            return ValidationErrorCode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Reported before the throw, so the bad value is logged even if a caller catches the
            // exception.
            ErrorLog.report("invalid enum value, something is very wrong!!", e);
            // An unknown code is reported and thrown as a RuntimeException. Callers never
            // receive null.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(ValidationErrorCode value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The first code writes 1; adding or reordering constants shifts the numbers written for
        // the existing ones.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(ValidationErrorCode value) {
        value.getClass();
        // Always 4 bytes, one int.
        return 4;
    }

    @Override
    public RustBuffer.ByValue lower(ValidationErrorCode value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ValidationErrorCode value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
