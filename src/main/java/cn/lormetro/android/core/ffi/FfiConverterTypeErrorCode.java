package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeErrorCode implements FfiConverterRustBuffer<ErrorCode> {
    public static final int $stable = 0;

    public static final FfiConverterTypeErrorCode INSTANCE = new FfiConverterTypeErrorCode();

    private FfiConverterTypeErrorCode() {
    }

    // Enum values are encoded as 1-based ordinals.
    public ErrorCode read(ByteBuffer byteBuffer) {
        try {
            // Wire value 1 selects the first constant. A value of 0, a negative value or one past
            // the last constant throws, which read logs and rethrows as a RuntimeException.
            return ErrorCode.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    public void write(ErrorCode errorCode, ByteBuffer byteBuffer) {
        // Inserting or reordering constants shifts every later wire value.
        byteBuffer.putInt(errorCode.ordinal() + 1);
    }

    public long allocationSize_I7RO_PI(ErrorCode errorCode) {
        return 4L;
    }
}
