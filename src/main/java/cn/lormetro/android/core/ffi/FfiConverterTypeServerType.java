package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Same 1-based ordinal encoding as the login status converter: the first variant is written as 1.
 */
public final class FfiConverterTypeServerType implements FfiConverterRustBuffer<ServerType> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerType INSTANCE = new FfiConverterTypeServerType();

    private FfiConverterTypeServerType() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerType value) {
        return 4L;
    }

    @Override
    public ServerType read(ByteBuffer buf) {
        try {
            // Variants are encoded as 1-based ordinals
            return ServerType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An int of 0, a negative int, or one above the variant count ends up here, and read
            // logs it and throws a RuntimeException.
            ErrorLog.report("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(ServerType value, ByteBuffer buf) {
        // Reordering the enum constants changes these numbers and so changes what existing
        // encodings mean.
        buf.putInt(value.ordinal() + 1);
    }
}
