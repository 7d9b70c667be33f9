package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Encodes ServerLoginStatus as a 4-byte int holding its ordinal plus one. Reading and writing must
 * agree on that offset, so the first variant goes out as 1.
 */
public final class FfiConverterTypeServerLoginStatus implements FfiConverterRustBuffer<ServerLoginStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerLoginStatus INSTANCE = new FfiConverterTypeServerLoginStatus();

    private FfiConverterTypeServerLoginStatus() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerLoginStatus value) {
        // Fixed width that matches the single putInt in write.
        return 4L;
    }

    @Override
    public ServerLoginStatus read(ByteBuffer buf) {
        try {
            // Variants are encoded as 1-based ordinals
            return ServerLoginStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An int of 0, a negative int, or one above the variant count lands here, and the
            // caller gets a RuntimeException, not null, after the report.
            ErrorLog.report("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(ServerLoginStatus value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
