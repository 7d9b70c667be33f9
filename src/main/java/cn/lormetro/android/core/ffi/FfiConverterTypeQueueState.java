/*
 * Serializes a QueueState snapshot as a sequence of queue items, then an optional current index, a
 * repeat mode, a boolean shuffle flag and an optional position in seconds. Because the items come
 * first, reading the later fields depends on the sequence converter consuming exactly the bytes it
 * wrote.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeQueueState implements FfiConverterRustBuffer<QueueState> {
    public static final int $stable = 0;
    public static final FfiConverterTypeQueueState INSTANCE = new FfiConverterTypeQueueState();

    private FfiConverterTypeQueueState() {
    }

    @Override
    public QueueState read(ByteBuffer buf) {
        return new QueueState(FfiConverterSequenceTypeQueueItem.INSTANCE.read(buf), FfiConverterOptionalInt.INSTANCE.read(buf), FfiConverterTypeRepeatMode.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalDouble.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(QueueState value) {
        // The item sequence is the only term here whose size grows with the queue, so the total
        // scales with the number and size of the items.
        return FfiConverterSequenceTypeQueueItem.INSTANCE.allocationSize_I7RO_PI(value.getItems()) + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getCurrentIndex()) + FfiConverterTypeRepeatMode.INSTANCE.allocationSize_I7RO_PI(value.getRepeatMode()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getShuffleEnabled()) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(value.getPositionSecs());
    }

    @Override
    public void write(QueueState value, ByteBuffer buf) {
        FfiConverterSequenceTypeQueueItem.INSTANCE.write(value.getItems(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getCurrentIndex(), buf);
        FfiConverterTypeRepeatMode.INSTANCE.write(value.getRepeatMode(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getShuffleEnabled(), buf);
        FfiConverterOptionalDouble.INSTANCE.write(value.getPositionSecs(), buf);
    }
}
