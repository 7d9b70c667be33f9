/*
 * Encodes a ServerPlexOAuthStartRequest as seven consecutive fields and decodes it in the same
 * order. The fields are nickname, server version, direct mode, product name, forward URL, timeout
 * and poll interval. Only product name and direct mode go through non-optional converters. The
 * others use the optional string or optional long converters, so absent values are written in
 * those converters' own format.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerPlexOAuthStartRequest implements FfiConverterRustBuffer<ServerPlexOAuthStartRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerPlexOAuthStartRequest INSTANCE = new FfiConverterTypeServerPlexOAuthStartRequest();

    private FfiConverterTypeServerPlexOAuthStartRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerPlexOAuthStartRequest value) {
        // The size is summed from each field's converter and follows the same field order as
        // write.
        return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getNickname()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerVersion()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getDirectMode()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getProductName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getForwardUrl()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getTimeoutSecs()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getPollIntervalSecs());
    }

    @Override
    public ServerPlexOAuthStartRequest read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so this read order must match write. Both timeout
        // and poll interval use the same optional-long converter, so swapping them would decode
        // without error but put each value in the other's field.
        return new ServerPlexOAuthStartRequest(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf));
    }

    @Override
    public void write(ServerPlexOAuthStartRequest value, ByteBuffer buf) {
        FfiConverterOptionalString.INSTANCE.write(value.getNickname(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getServerVersion(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getDirectMode(), buf);
        FfiConverterString.INSTANCE.write(value.getProductName(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getForwardUrl(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getTimeoutSecs(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getPollIntervalSecs(), buf);
    }
}
