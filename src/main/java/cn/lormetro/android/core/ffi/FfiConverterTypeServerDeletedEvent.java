/*
 * Converts a ServerDeletedEvent to and from RustBuffer bytes as three consecutive fields: the
 * server id string, the server type and the timestamp string. write emits them in that order, read
 * takes them back in the same order into the constructor, and allocationSize_I7RO_PI sums their
 * sizes so the buffer can be sized beforehand.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Lowers/lifts [ServerDeletedEvent] values through [RustBuffer] across UniFFI.
 */
public final class FfiConverterTypeServerDeletedEvent
        implements FfiConverterRustBuffer<ServerDeletedEvent> {

    public static final FfiConverterTypeServerDeletedEvent INSTANCE =
            new FfiConverterTypeServerDeletedEvent();

    private FfiConverterTypeServerDeletedEvent() {}

    @Override
    public ServerDeletedEvent read(ByteBuffer buf) {
        return new ServerDeletedEvent(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeServerType.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    /**
     * The two strings are told apart only by position, so the id must stay before the server type
     * and the timestamp after it.
     */
    @Override
    public void write(ServerDeletedEvent value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterTypeServerType.INSTANCE.write(value.getServerType(), buf);
        FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(ServerDeletedEvent value) {
        return  0L
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())
                + FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
    }
}
