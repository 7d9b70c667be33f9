package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeDownloadAudioFormat implements FfiConverterRustBuffer<DownloadAudioFormat> {
    public static final FfiConverterTypeDownloadAudioFormat INSTANCE = new FfiConverterTypeDownloadAudioFormat();

    private FfiConverterTypeDownloadAudioFormat() {
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadAudioFormat value) {
        return 4L;
    }

    @Override
    public DownloadAudioFormat read(ByteBuffer buf) {
        try {
            // Enum values are 1-based on the wire.
            return DownloadAudioFormat.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            // An out-of-range tag, such as 0 or one beyond the known formats, is logged and thrown
            // as a RuntimeException; callers never get null.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(DownloadAudioFormat value, ByteBuffer buf) {
        // The tag is ordinal + 1, so the first constant goes out as 1.
        buf.putInt(value.ordinal() + 1);
    }
}
