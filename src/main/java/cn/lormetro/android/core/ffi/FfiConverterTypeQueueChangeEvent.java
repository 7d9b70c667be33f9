/*
 * Serializes a QueueChangeEvent as five fields in a fixed order: a change-type enum, current index
 * and queue length ints, an optional affected index and a timestamp string. read,
 * allocationSize_I7RO_PI and write each go through the fields in that same order using the shared
 * field converters.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeQueueChangeEvent implements FfiConverterRustBuffer<QueueChangeEvent> {
    public static final int $stable = 0;
    public static final FfiConverterTypeQueueChangeEvent INSTANCE = new FfiConverterTypeQueueChangeEvent();

    private FfiConverterTypeQueueChangeEvent() {
    }

    @Override
    public QueueChangeEvent read(ByteBuffer buf) {
        // Current index is read before queue length. Swapping the two here or in write would
        // silently exchange their values, because both use the same int encoding.
        return new QueueChangeEvent(FfiConverterTypeQueueChangeType.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterOptionalInt.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(QueueChangeEvent value) {
        return FfiConverterTypeQueueChangeType.INSTANCE.allocationSize_I7RO_PI(value.getChangeType()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getCurrentIndex()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getQueueLength()) + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getAffectedIndex()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
    }

    @Override
    public void write(QueueChangeEvent value, ByteBuffer buf) {
        FfiConverterTypeQueueChangeType.INSTANCE.write(value.getChangeType(), buf);
        FfiConverterInt.INSTANCE.write(value.getCurrentIndex(), buf);
        FfiConverterInt.INSTANCE.write(value.getQueueLength(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getAffectedIndex(), buf);
        FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
    }
}
