/*
 * Wraps the DownloadTaskSnapshot converter to carry a possibly null value inside a RustBuffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable DownloadTaskSnapshot on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeDownloadTaskSnapshot implements FfiConverterRustBuffer<DownloadTaskSnapshot> {
    public static final FfiConverterOptionalTypeDownloadTaskSnapshot INSTANCE = new FfiConverterOptionalTypeDownloadTaskSnapshot();

    private FfiConverterOptionalTypeDownloadTaskSnapshot() {
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadTaskSnapshot value) {
        if (value == null) {
            return 1L;
        }
        // The inner size plus one tag byte; if the inner encoding takes 20 bytes, this gives 21.
        return FfiConverterTypeDownloadTaskSnapshot.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public DownloadTaskSnapshot read(ByteBuffer buf) {
        // Any non-zero tag byte is read as present, not only 1.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeDownloadTaskSnapshot.INSTANCE.read(buf);
    }

    @Override
    public void write(DownloadTaskSnapshot value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // The tag is written first so that read sees it before the inner bytes.
            buf.put((byte) 1);
            FfiConverterTypeDownloadTaskSnapshot.INSTANCE.write(value, buf);
        }
    }
}
