package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Stored as a 4-byte int equal to ordinal() + 1; adding or moving constants shifts the mapping of
 * every later format.
 */
public final class FfiConverterTypeAutoDownloadTranscodeFormat implements FfiConverterRustBuffer<AutoDownloadTranscodeFormat> {
    public static final FfiConverterTypeAutoDownloadTranscodeFormat INSTANCE = new FfiConverterTypeAutoDownloadTranscodeFormat();

    private FfiConverterTypeAutoDownloadTranscodeFormat() {
    }

    @Override
    public AutoDownloadTranscodeFormat read(ByteBuffer buf) {
        try {
            // Enum values are encoded as 1-based ordinals.
            return AutoDownloadTranscodeFormat.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Values of 0 or above the constant count end up here, and the method logs and throws a
            // RuntimeException rather than returning null.
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(AutoDownloadTranscodeFormat value) {
        return 4L;
    }

    @Override
    public void write(AutoDownloadTranscodeFormat value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
