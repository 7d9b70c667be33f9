/*
 * Lets a ServerInfo be absent across the native boundary by writing a tag byte before
 * FfiConverterTypeServerInfo's encoding and checking it on read.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable ServerInfo on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeServerInfo implements FfiConverterRustBuffer<ServerInfo> {
    public static final FfiConverterOptionalTypeServerInfo INSTANCE = new FfiConverterOptionalTypeServerInfo();

    private FfiConverterOptionalTypeServerInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerInfo value) {
        // Null needs only the tag byte; a present value needs its inner size plus 1.
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeServerInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public ServerInfo read(ByteBuffer buf) {
        // The buffer position must be at the tag, and reading it moves the position forward one
        // byte.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeServerInfo.INSTANCE.read(buf);
    }

    @Override
    public void write(ServerInfo value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeServerInfo.INSTANCE.write(value, buf);
        }
    }
}
