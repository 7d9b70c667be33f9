package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeDiscoveryState implements FfiConverterRustBuffer<DiscoveryState> {
    public static final FfiConverterTypeDiscoveryState INSTANCE = new FfiConverterTypeDiscoveryState();

    private FfiConverterTypeDiscoveryState() {
    }

    @Override
    public long allocationSize_I7RO_PI(DiscoveryState value) {
        return 4L;
    }

    @Override
    public DiscoveryState read(ByteBuffer buf) {
        try {
            // Enum values are 1-based on the wire.
            return DiscoveryState.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            // An unknown tag, including 0, is logged and thrown as a RuntimeException, so callers
            // never get a null state.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(DiscoveryState value, ByteBuffer buf) {
        // Adding 1 matches the 1-based tags that read expects.
        buf.putInt(value.ordinal() + 1);
    }
}
