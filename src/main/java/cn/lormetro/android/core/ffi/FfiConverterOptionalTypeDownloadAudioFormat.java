/*
 * Makes DownloadAudioFormat optional across the RustBuffer boundary by writing a one-byte tag, 0
 * for null and 1 for present, with FfiConverterTypeDownloadAudioFormat's bytes following only when
 * present. Read, write and size agree on that layout, and the lift and lower methods forward to
 * the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeDownloadAudioFormat implements FfiConverterRustBuffer<DownloadAudioFormat> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeDownloadAudioFormat INSTANCE = new FfiConverterOptionalTypeDownloadAudioFormat();

    private FfiConverterOptionalTypeDownloadAudioFormat() {
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadAudioFormat value) {
        if (value == null) {
            return 1;
        }
        // Inner size plus one tag byte; a null format needs only that byte.
        return FfiConverterTypeDownloadAudioFormat.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public DownloadAudioFormat lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public DownloadAudioFormat liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public DownloadAudioFormat read(ByteBuffer buf) {
        // Any nonzero tag is taken as present, and the inner reader continues from the next byte.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeDownloadAudioFormat.INSTANCE.read(buf);
    }

    @Override
    public void write(DownloadAudioFormat value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // The tag goes first so read can learn whether a format follows before decoding it.
            buf.put((byte) 1);
            FfiConverterTypeDownloadAudioFormat.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(DownloadAudioFormat downloadAudioFormat) {
        return FfiConverterRustBuffer.super.lower(downloadAudioFormat);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DownloadAudioFormat value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
