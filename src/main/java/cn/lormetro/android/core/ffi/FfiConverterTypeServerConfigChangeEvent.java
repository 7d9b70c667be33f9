/*
 * Converts a ServerConfigChangeEvent to and from RustBuffer bytes as six consecutive fields: the
 * change type, the server id, an optional server type, an optional nickname, an optional library
 * id and the timestamp. read, write and allocationSize_I7RO_PI walk those fields in the same order
 * and must keep doing so, because the layout carries no field names.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Lowers/lifts [ServerConfigChangeEvent] values through [RustBuffer] across UniFFI.
 */
public final class FfiConverterTypeServerConfigChangeEvent
        implements FfiConverterRustBuffer<ServerConfigChangeEvent> {

    public static final FfiConverterTypeServerConfigChangeEvent INSTANCE =
            new FfiConverterTypeServerConfigChangeEvent();

    private FfiConverterTypeServerConfigChangeEvent() {}

    /**
     * Rebuilds the event by passing each decoded field by position to the constructor; the change
     * type is decoded by the enum converter, which throws on an unknown ordinal.
     */
    @Override
    public ServerConfigChangeEvent read(ByteBuffer buf) {
        return new ServerConfigChangeEvent(
                FfiConverterTypeServerConfigChangeType.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalTypeServerType.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    /**
     * The two optional strings sit next to each other, so exchanging the nickname and library id
     * lines would silently swap their values on the reading side.
     */
    @Override
    public void write(ServerConfigChangeEvent value, ByteBuffer buf) {
        FfiConverterTypeServerConfigChangeType.INSTANCE.write(value.getChangeType(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterOptionalTypeServerType.INSTANCE.write(value.getServerType(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getNickname(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
        FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
    }

    /**
     * Adds the size of each field in write order; the change type contributes a fixed 4L from its
     * converter.
     */
    @Override
    public long allocationSize_I7RO_PI(ServerConfigChangeEvent value) {
        return  0L
                + FfiConverterTypeServerConfigChangeType.INSTANCE.allocationSize_I7RO_PI(value.getChangeType())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())
                + FfiConverterOptionalTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getNickname())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
    }
}
