package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Tags on the wire are 1-based, so a tag of 0 or one past the last constant cannot be read.
 */
public final class FfiConverterTypeDiscoveredServerStatus implements FfiConverterRustBuffer<DiscoveredServerStatus> {
    public static final FfiConverterTypeDiscoveredServerStatus INSTANCE = new FfiConverterTypeDiscoveredServerStatus();

    private FfiConverterTypeDiscoveredServerStatus() {
    }

    @Override
    public long allocationSize_I7RO_PI(DiscoveredServerStatus value) {
        return 4L;
    }

    @Override
    public DiscoveredServerStatus read(ByteBuffer buf) {
        try {
            // Enum values are 1-based on the wire.
            return DiscoveredServerStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            // An unknown tag is logged and thrown as a RuntimeException, so callers never
            // get a null status.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(DiscoveredServerStatus value, ByteBuffer buf) {
        // This mirrors the -1 in read, so ordinal 0 is sent as 1.
        buf.putInt(value.ordinal() + 1);
    }
}
