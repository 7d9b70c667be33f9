/*
 * Encodes a ServerConfigChangeType as a 4-byte int holding its ordinal plus one, and decodes it by
 * subtracting one and indexing values(), so reordering or inserting constants changes what each
 * stored number means.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Lowers/lifts [ServerConfigChangeType] values through [RustBuffer] across UniFFI.
 *
 * Values are encoded as a 1-based ordinal.
 */
public final class FfiConverterTypeServerConfigChangeType
        implements FfiConverterRustBuffer<ServerConfigChangeType> {

    public static final FfiConverterTypeServerConfigChangeType INSTANCE =
            new FfiConverterTypeServerConfigChangeType();

    private FfiConverterTypeServerConfigChangeType() {}

    @Override
    public ServerConfigChangeType read(ByteBuffer buf) {
        try {
            // A stored 1 selects values()[0]; a 0, a negative number or one above the constant
            // count gives an out-of-range index.
            return ServerConfigChangeType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The bad index is logged through ErrorLog and rethrown unchecked, so the caller gets
            // no fallback value.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(ServerConfigChangeType value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(ServerConfigChangeType value) {
        return 4L;
    }
}
