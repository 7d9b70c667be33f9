/*
 * Encodes a ServerType that may be null as one presence byte, followed for a present value by
 * FfiConverterTypeServerType's encoding.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable ServerType on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeServerType implements FfiConverterRustBuffer<ServerType> {
    public static final FfiConverterOptionalTypeServerType INSTANCE = new FfiConverterOptionalTypeServerType();

    private FfiConverterOptionalTypeServerType() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerType value) {
        if (value == null) {
            return 1L;
        }
        // Adds the tag to the inner size, so an inner size of 4 gives 5.
        return FfiConverterTypeServerType.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public ServerType read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeServerType.INSTANCE.read(buf);
    }

    @Override
    public void write(ServerType value, ByteBuffer buf) {
        // A null value writes only the 0 tag, which matches the 1 byte counted by
        // allocationSize_I7RO_PI.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeServerType.INSTANCE.write(value, buf);
        }
    }
}
