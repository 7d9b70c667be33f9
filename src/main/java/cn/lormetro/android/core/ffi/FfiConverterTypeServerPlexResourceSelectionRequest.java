/*
 * Encodes a ServerPlexResourceSelectionRequest as two strings, the attempt id and then the
 * resource client identifier, and decodes them in that same order. All three methods must keep
 * this order. Both fields use FfiConverterString, so a swap would not raise an error; it would
 * quietly exchange the two values.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerPlexResourceSelectionRequest implements FfiConverterRustBuffer<ServerPlexResourceSelectionRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerPlexResourceSelectionRequest INSTANCE = new FfiConverterTypeServerPlexResourceSelectionRequest();

    private FfiConverterTypeServerPlexResourceSelectionRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerPlexResourceSelectionRequest value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAttemptId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getResourceClientIdentifier());
    }

    @Override
    public ServerPlexResourceSelectionRequest read(ByteBuffer buf) {
        // Constructor arguments are evaluated left to right, so the first read yields the attempt
        // id, exactly as write puts it first.
        return new ServerPlexResourceSelectionRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(ServerPlexResourceSelectionRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAttemptId(), buf);
        FfiConverterString.INSTANCE.write(value.getResourceClientIdentifier(), buf);
    }
}
