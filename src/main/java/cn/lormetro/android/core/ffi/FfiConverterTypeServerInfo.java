/*
 * Converts a ServerInfo record to and from RustBuffer bytes as eight consecutive fields: the id,
 * the server type, three optional strings (nickname, server version and avatar URL), the direct
 * mode flag, and the created and updated timestamps. read, write and allocationSize_I7RO_PI each
 * walk the fields in that one order. read hands the decoded values by position to the constructor,
 * so the order must also match its parameter list.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Lowers/lifts [ServerInfo] values through [RustBuffer] across UniFFI.
 */
public final class FfiConverterTypeServerInfo implements FfiConverterRustBuffer<ServerInfo> {

    public static final FfiConverterTypeServerInfo INSTANCE = new FfiConverterTypeServerInfo();

    private FfiConverterTypeServerInfo() {}

    /**
     * The three optional strings in a row are told apart only by position, so the nickname,
     * version and avatar reads must stay in the same sequence as the writes.
     */
    @Override
    public ServerInfo read(ByteBuffer buf) {
        return new ServerInfo(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypeServerType.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(ServerInfo value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterTypeServerType.INSTANCE.write(value.getServerType(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getNickname(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getServerVersion(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAvatarUrl(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getDirectMode(), buf);
        FfiConverterString.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterString.INSTANCE.write(value.getUpdatedAt(), buf);
    }

    /**
     * Sums each field's size in write order: the flag uses FfiConverterBoolean's
     * allocationSize_I7RO_PI_2 and the rest use allocationSize_I7RO_PI. The total must cover every
     * byte that write emits.
     */
    @Override
    public long allocationSize_I7RO_PI(ServerInfo value) {
        return  0L
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
                + FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getNickname())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerVersion())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAvatarUrl())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getDirectMode())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCreatedAt())
                + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUpdatedAt());
    }
}
