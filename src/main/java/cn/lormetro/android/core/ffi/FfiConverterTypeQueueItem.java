/*
 * Serializes a QueueItem as eight untagged fields in a fixed order: track id and server id
 * strings, an entry-kind enum, an optional stream URL override, a queue item id string, a
 * transport-kind enum, an int index and optional display metadata. read, allocationSize_I7RO_PI
 * and write all follow this order, and QueueState carries a sequence of these items.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeQueueItem implements FfiConverterRustBuffer<QueueItem> {
    public static final int $stable = 0;
    public static final FfiConverterTypeQueueItem INSTANCE = new FfiConverterTypeQueueItem();

    private FfiConverterTypeQueueItem() {
    }

    @Override
    public QueueItem read(ByteBuffer buf) {
        // Plain strings sit in positions one, two and five, so a mismatch in order between this
        // call and write would put the ids in the wrong fields without any decode error.
        return new QueueItem(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeQueueEntryKind.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypePlaybackTransportKind.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterOptionalTypeQueueTrackMetadata.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(QueueItem value) {
        // The entry-kind term is a fixed 4 bytes; the other terms depend on what their converters
        // report for the current values.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTrackId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterTypeQueueEntryKind.INSTANCE.allocationSize_I7RO_PI(value.getEntryKind()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getStreamUrlOverride()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getQueueItemId()) + FfiConverterTypePlaybackTransportKind.INSTANCE.allocationSize_I7RO_PI(value.getTransportKind()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getIndex()) + FfiConverterOptionalTypeQueueTrackMetadata.INSTANCE.allocationSize_I7RO_PI(value.getDisplayMetadata());
    }

    @Override
    public void write(QueueItem value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getTrackId(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterTypeQueueEntryKind.INSTANCE.write(value.getEntryKind(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getStreamUrlOverride(), buf);
        FfiConverterString.INSTANCE.write(value.getQueueItemId(), buf);
        FfiConverterTypePlaybackTransportKind.INSTANCE.write(value.getTransportKind(), buf);
        FfiConverterInt.INSTANCE.write(value.getIndex(), buf);
        FfiConverterOptionalTypeQueueTrackMetadata.INSTANCE.write(value.getDisplayMetadata(), buf);
    }
}
