/*
 * Encodes a ServerUpdatedEvent as the server id, then the list of updated field names, then the
 * timestamp, and decodes them in that order. The list goes through the string-sequence converter
 * between two plain strings. read, write and allocationSize_I7RO_PI must all keep this three-part
 * order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerUpdatedEvent implements FfiConverterRustBuffer<ServerUpdatedEvent> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerUpdatedEvent INSTANCE = new FfiConverterTypeServerUpdatedEvent();

    private FfiConverterTypeServerUpdatedEvent() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerUpdatedEvent value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getUpdatedFields()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
    }

    @Override
    public ServerUpdatedEvent read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the sequence is read only after the server id,
        // which matches its position in write.
        return new ServerUpdatedEvent(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(ServerUpdatedEvent value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getUpdatedFields(), buf);
        FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
    }
}
