/*
 * Handles a QueueItem that may be null with a one-byte presence tag, delegating a present item to
 * FfiConverterTypeQueueItem.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable QueueItem on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeQueueItem implements FfiConverterRustBuffer<QueueItem> {
    public static final FfiConverterOptionalTypeQueueItem INSTANCE = new FfiConverterOptionalTypeQueueItem();

    private FfiConverterOptionalTypeQueueItem() {
    }

    /**
     * The tag costs one byte on top of the item's inner size; null costs just that one byte.
     */
    @Override
    public long allocationSize_I7RO_PI(QueueItem value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeQueueItem.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public QueueItem read(ByteBuffer buf) {
        // Consumes the tag; a zero tag returns null without touching any bytes that follow.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeQueueItem.INSTANCE.read(buf);
    }

    @Override
    public void write(QueueItem value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeQueueItem.INSTANCE.write(value, buf);
        }
    }
}
