/*
 * Maps QueueBuildSourceKind to and from a 4-byte int holding the constant's ordinal plus one, so
 * reordering or inserting constants changes the numbers that both sides must agree on.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeQueueBuildSourceKind implements FfiConverterRustBuffer<QueueBuildSourceKind> {
    public static final int $stable = 0;
    public static final FfiConverterTypeQueueBuildSourceKind INSTANCE = new FfiConverterTypeQueueBuildSourceKind();

    private FfiConverterTypeQueueBuildSourceKind() {
    }

    // Enum values are encoded 1-based on the wire.
    @Override
    public QueueBuildSourceKind read(ByteBuffer buf) {
        int index = buf.getInt() - 1;
        try {
            return QueueBuildSourceKind.values()[index];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(QueueBuildSourceKind value) {
        return 4L;
    }

    @Override
    public void write(QueueBuildSourceKind value, ByteBuffer buf) {
        // For example, the third declared constant has ordinal 2 and is written as 3, which read
        // maps back by subtracting one.
        buf.putInt(value.ordinal() + 1);
    }
}
