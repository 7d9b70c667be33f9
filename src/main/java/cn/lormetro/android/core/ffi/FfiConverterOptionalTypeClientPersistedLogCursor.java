/*
 * Encodes a nullable ClientPersistedLogCursor for the RustBuffer path by writing a presence byte
 * and then, if the cursor exists, the bytes of FfiConverterTypeClientPersistedLogCursor. read
 * consumes the same tag first and returns null when it is 0, and allocationSize_I7RO_PI reports
 * the byte count write will produce.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeClientPersistedLogCursor implements FfiConverterRustBuffer<ClientPersistedLogCursor> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeClientPersistedLogCursor INSTANCE = new FfiConverterOptionalTypeClientPersistedLogCursor();

    private FfiConverterOptionalTypeClientPersistedLogCursor() {
    }

    @Override
    public long allocationSize_I7RO_PI(ClientPersistedLogCursor value) {
        if (value == null) {
            return 1;
        }
        // For a cursor whose inner encoding is 16 bytes this gives 17; a null cursor gives 1.
        return FfiConverterTypeClientPersistedLogCursor.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public ClientPersistedLogCursor lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ClientPersistedLogCursor liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ClientPersistedLogCursor read(ByteBuffer buf) {
        // A zero tag means no cursor follows, so the method returns at once with the position just
        // past the tag.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeClientPersistedLogCursor.INSTANCE.read(buf);
    }

    @Override
    public void write(ClientPersistedLogCursor value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            // The inner converter writes the cursor right after the tag byte.
            FfiConverterTypeClientPersistedLogCursor.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(ClientPersistedLogCursor clientPersistedLogCursor) {
        return FfiConverterRustBuffer.super.lower(clientPersistedLogCursor);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientPersistedLogCursor value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
