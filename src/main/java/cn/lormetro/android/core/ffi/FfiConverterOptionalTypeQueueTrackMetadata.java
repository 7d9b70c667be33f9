/*
 * Carries an optional QueueTrackMetadata as a tag byte followed, when the value is present, by the
 * bytes FfiConverterTypeQueueTrackMetadata reads and writes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable QueueTrackMetadata on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeQueueTrackMetadata implements FfiConverterRustBuffer<QueueTrackMetadata> {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final FfiConverterOptionalTypeQueueTrackMetadata INSTANCE = new FfiConverterOptionalTypeQueueTrackMetadata();

    private FfiConverterOptionalTypeQueueTrackMetadata() {
    }

    @Override
    public long allocationSize_I7RO_PI(QueueTrackMetadata value) {
        if (value == null) {
            return 1L;
        }
        // Inner size plus one tag byte, so an inner size of 80 gives 81.
        return FfiConverterTypeQueueTrackMetadata.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public QueueTrackMetadata read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeQueueTrackMetadata.INSTANCE.read(buf);
    }

    @Override
    public void write(QueueTrackMetadata value, ByteBuffer buf) {
        // For null, the single 0 tag is the whole encoding. Otherwise tag 1 comes first, and the
        // inner converter writes the rest.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeQueueTrackMetadata.INSTANCE.write(value, buf);
        }
    }
}
