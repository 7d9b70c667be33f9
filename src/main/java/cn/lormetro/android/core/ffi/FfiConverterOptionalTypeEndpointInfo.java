/*
 * Encodes and decodes an EndpointInfo that may be null by putting one tag byte in front of
 * FfiConverterTypeEndpointInfo's encoding. All three methods pass a present value to that single
 * inner instance.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable EndpointInfo on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeEndpointInfo implements FfiConverterRustBuffer<EndpointInfo> {
    public static final FfiConverterOptionalTypeEndpointInfo INSTANCE = new FfiConverterOptionalTypeEndpointInfo();

    private FfiConverterOptionalTypeEndpointInfo() {
    }

    /**
     * The size is the inner size plus the tag byte. An inner size of 20 gives 21, and null costs
     * exactly 1.
     */
    @Override
    public long allocationSize_I7RO_PI(EndpointInfo value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeEndpointInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public EndpointInfo read(ByteBuffer buf) {
        // Reading the tag advances the buffer by one byte. Any value other than 0 is taken to mean
        // an inner value follows.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeEndpointInfo.INSTANCE.read(buf);
    }

    @Override
    public void write(EndpointInfo value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeEndpointInfo.INSTANCE.write(value, buf);
        }
    }
}
