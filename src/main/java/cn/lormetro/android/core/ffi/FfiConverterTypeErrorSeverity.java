package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeErrorSeverity implements FfiConverterRustBuffer<ErrorSeverity> {
    public static final int $stable = 0;

    public static final FfiConverterTypeErrorSeverity INSTANCE = new FfiConverterTypeErrorSeverity();

    private FfiConverterTypeErrorSeverity() {
    }

    // Enum values are encoded as 1-based ordinals.
    public ErrorSeverity read(ByteBuffer byteBuffer) {
        try {
            // Wire value 1 selects the first constant. A value of 0, a negative value or one that
            // is too large is logged, and read throws a RuntimeException instead of returning null.
            return ErrorSeverity.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    public void write(ErrorSeverity errorSeverity, ByteBuffer byteBuffer) {
        // Reordering constants changes their wire values.
        byteBuffer.putInt(errorSeverity.ordinal() + 1);
    }

    public long allocationSize_I7RO_PI(ErrorSeverity errorSeverity) {
        return 4L;
    }
}
