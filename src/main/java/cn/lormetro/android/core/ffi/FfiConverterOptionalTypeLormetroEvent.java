/*
 * Moves an optional LormetroEvent across the native boundary. A presence byte is handled here, and
 * the event body goes to FfiConverterTypeLormetroEvent.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable LormetroEvent on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeLormetroEvent implements FfiConverterRustBuffer<LormetroEvent> {
    public static final FfiConverterOptionalTypeLormetroEvent INSTANCE = new FfiConverterOptionalTypeLormetroEvent();

    private FfiConverterOptionalTypeLormetroEvent() {
    }

    /**
     * The result is 1 when value is null; otherwise it is the inner converter's size plus the one
     * tag byte.
     */
    @Override
    public long allocationSize_I7RO_PI(LormetroEvent value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeLormetroEvent.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public LormetroEvent read(ByteBuffer buf) {
        // Consumes the tag byte first; only 0 means no event.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeLormetroEvent.INSTANCE.read(buf);
    }

    @Override
    public void write(LormetroEvent value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // Writing 1 before the body is what lets read tell a present event from null.
            buf.put((byte) 1);
            FfiConverterTypeLormetroEvent.INSTANCE.write(value, buf);
        }
    }
}
