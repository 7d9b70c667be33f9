/*
 * Encodes a ServerPasswordLoginRequest as its seven fields laid end to end, each through its own
 * type's converter, and decodes them back the same way. allocationSize_I7RO_PI, read and write
 * must agree on one order: server type, nickname, server version, direct mode, server URL,
 * username, password. A mismatch would hand one field's bytes to another field's converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerPasswordLoginRequest implements FfiConverterRustBuffer<ServerPasswordLoginRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerPasswordLoginRequest INSTANCE = new FfiConverterTypeServerPasswordLoginRequest();

    private FfiConverterTypeServerPasswordLoginRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerPasswordLoginRequest value) {
        // The size is the sum of each field converter's allocationSize_I7RO_PI, so it depends on
        // the field values rather than being a constant.
        return FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getNickname()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerVersion()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getDirectMode()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerUrl()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPassword());
    }

    @Override
    public ServerPasswordLoginRequest read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each read takes the next field
        // from buf in the order write stored them. Swapping the last two reads would not fail; it
        // would silently exchange username and password.
        return new ServerPasswordLoginRequest(FfiConverterTypeServerType.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(ServerPasswordLoginRequest value, ByteBuffer buf) {
        FfiConverterTypeServerType.INSTANCE.write(value.getServerType(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getNickname(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getServerVersion(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getDirectMode(), buf);
        FfiConverterString.INSTANCE.write(value.getServerUrl(), buf);
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterString.INSTANCE.write(value.getPassword(), buf);
    }
}
