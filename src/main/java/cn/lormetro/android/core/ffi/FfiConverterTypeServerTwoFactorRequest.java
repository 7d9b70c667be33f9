/*
 * Encodes a ServerTwoFactorRequest as the attempt id string followed by the OTP code string, and
 * reads them back in that order. Both are plain strings, so reordering in only one method would
 * still decode but would swap the two values.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerTwoFactorRequest implements FfiConverterRustBuffer<ServerTwoFactorRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerTwoFactorRequest INSTANCE = new FfiConverterTypeServerTwoFactorRequest();

    private FfiConverterTypeServerTwoFactorRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerTwoFactorRequest value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAttemptId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOtpCode());
    }

    @Override
    public ServerTwoFactorRequest read(ByteBuffer buf) {
        // The left-to-right argument evaluation makes the first read the attempt id and the second
        // the OTP code.
        return new ServerTwoFactorRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(ServerTwoFactorRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAttemptId(), buf);
        FfiConverterString.INSTANCE.write(value.getOtpCode(), buf);
    }
}
