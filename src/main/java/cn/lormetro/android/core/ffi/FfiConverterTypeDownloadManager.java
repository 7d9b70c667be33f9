/*
 * Converts DownloadManager objects to and from a 64-bit handle, either directly or as an
 * eight-byte long in a byte buffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDownloadManager implements FfiConverter<DownloadManager, Long> {
    public static final FfiConverterTypeDownloadManager INSTANCE = new FfiConverterTypeDownloadManager();

    private FfiConverterTypeDownloadManager() {
    }

    @Override
    public Long lower(DownloadManager value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public DownloadManager lift(Long value) {
        return lift(value.longValue());
    }

    /**
     * Every lift path, including read, ends here and builds a fresh DownloadManager around the
     * handle, so lifting the same value twice gives two separate objects.
     */
    public DownloadManager lift(long value) {
        return new DownloadManager(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public DownloadManager read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadManager value) {
        return 8L;
    }

    @Override
    public void write(DownloadManager value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
