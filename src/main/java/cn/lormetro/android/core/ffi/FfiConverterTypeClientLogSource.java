package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Enum converter that stores a ClientLogSource as a single 4-byte int.
 */
public final class FfiConverterTypeClientLogSource implements FfiConverterRustBuffer<ClientLogSource> {
    public static final int $stable = 0;

    public static final FfiConverterTypeClientLogSource INSTANCE = new FfiConverterTypeClientLogSource();

    private FfiConverterTypeClientLogSource()
    {
        super();
    }

    @Override
    public ClientLogSource lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ClientLogSource liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    /**
     * Fixed at 4 bytes to match the one putInt in write.
     */
    @Override
    public long allocationSize_I7RO_PI(ClientLogSource value) {
        return 4L;
    }

    @Override
    public void write(ClientLogSource value, ByteBuffer buf) {
        // Enum values are encoded 1-based
        buf.putInt(value.ordinal() + 1);
    }

    /**
     * An encoded 0, a negative value, or any value above the constant count indexes outside
     * values(). That case is logged and thrown as a RuntimeException, so callers never
     * get null. For example, 1 maps to the first constant.
     */
    @Override
    public ClientLogSource read(ByteBuffer buf) {
        try {
            return ClientLogSource.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public RustBuffer.ByValue lower(ClientLogSource value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientLogSource value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
