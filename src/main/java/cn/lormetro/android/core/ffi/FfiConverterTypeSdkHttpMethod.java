/*
 * Converts SdkHttpMethod enum constants to and from a 4-byte int for the FFI boundary, using the
 * constant's ordinal plus one as its code. read maps the code back through values(), and lift and
 * lower defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSdkHttpMethod implements FfiConverterRustBuffer<SdkHttpMethod> {
    public static final FfiConverterTypeSdkHttpMethod INSTANCE = new FfiConverterTypeSdkHttpMethod();
    public static final int $stable = 0;

    private FfiConverterTypeSdkHttpMethod() {
    }

    @Override
    public SdkHttpMethod lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SdkHttpMethod liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SdkHttpMethod read(ByteBuffer byteBuffer) {
        // A code of 0, or one greater than the number of constants, indexes outside values() and
        // lands in the catch below; a buffer with fewer than four bytes left throws from getInt,
        // which this catch does not handle.
        try {
            // Enum values are encoded 1-based
            return SdkHttpMethod.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            // Out-of-range values are logged and then reported to callers of read as an exception.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SdkHttpMethod sdkHttpMethod, ByteBuffer byteBuffer) {
        // For example, the first constant is written as 1, and read turns 1 back into index 0.
        byteBuffer.putInt(sdkHttpMethod.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SdkHttpMethod sdkHttpMethod) {
        // Always 4 bytes, the width of the int that putInt writes.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SdkHttpMethod sdkHttpMethod) {
        return FfiConverterRustBuffer.super.lower(sdkHttpMethod);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SdkHttpMethod sdkHttpMethod) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(sdkHttpMethod);
    }
}
