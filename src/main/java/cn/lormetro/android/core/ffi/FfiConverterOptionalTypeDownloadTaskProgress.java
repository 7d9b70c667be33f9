/*
 * Serialises an optional DownloadTaskProgress for a RustBuffer as a presence byte followed, when
 * non-null, by FfiConverterTypeDownloadTaskProgress's encoding. read checks the tag and either
 * returns null or decodes the progress from the next position, while allocationSize_I7RO_PI counts
 * the tag plus the inner size.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeDownloadTaskProgress implements FfiConverterRustBuffer<DownloadTaskProgress> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDownloadTaskProgress INSTANCE = new FfiConverterOptionalTypeDownloadTaskProgress();

    private FfiConverterOptionalTypeDownloadTaskProgress() {
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadTaskProgress value) {
        if (value == null) {
            return 1;
        }
        // For progress whose inner encoding is 24 bytes, this returns 25.
        return FfiConverterTypeDownloadTaskProgress.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public DownloadTaskProgress lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public DownloadTaskProgress liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DownloadTaskProgress read(ByteBuffer buf) {
        // A 0 tag yields null and leaves the buffer just after the tag byte.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeDownloadTaskProgress.INSTANCE.read(buf);
    }

    @Override
    public void write(DownloadTaskProgress value, ByteBuffer buf) {
        if (value == null) {
            // Null progress is written as the single byte 0, matching the size of 1 reported for
            // it.
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeDownloadTaskProgress.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(DownloadTaskProgress downloadTaskProgress) {
        return FfiConverterRustBuffer.super.lower(downloadTaskProgress);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DownloadTaskProgress value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
