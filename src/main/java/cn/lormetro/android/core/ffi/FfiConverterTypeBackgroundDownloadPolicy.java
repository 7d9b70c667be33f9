package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Written as a 4-byte int of ordinal() + 1, so the first policy is 1 and the constant order fixes
 * the encoding.
 */
public final class FfiConverterTypeBackgroundDownloadPolicy implements FfiConverterRustBuffer<BackgroundDownloadPolicy> {
    public static final FfiConverterTypeBackgroundDownloadPolicy INSTANCE = new FfiConverterTypeBackgroundDownloadPolicy();

    private FfiConverterTypeBackgroundDownloadPolicy() {
    }

    @Override
    public BackgroundDownloadPolicy read(ByteBuffer buf) {
        try {
            // Enum values are encoded as 1-based ordinals.
            return BackgroundDownloadPolicy.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range int such as 0 reaches this branch, is logged and thrown as a
            // RuntimeException; the caller never gets null.
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(BackgroundDownloadPolicy value) {
        return 4L;
    }

    @Override
    public void write(BackgroundDownloadPolicy value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
