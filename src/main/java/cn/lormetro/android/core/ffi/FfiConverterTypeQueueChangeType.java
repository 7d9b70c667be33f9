/*
 * Converts QueueChangeType to and from a 4-byte int equal to the ordinal plus one, the fixed size
 * that allocationSize_I7RO_PI reports.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeQueueChangeType implements FfiConverterRustBuffer<QueueChangeType> {
    public static final int $stable = 0;
    public static final FfiConverterTypeQueueChangeType INSTANCE = new FfiConverterTypeQueueChangeType();

    private FfiConverterTypeQueueChangeType() {
    }

    // Enum values are encoded 1-based on the wire.
    @Override
    public QueueChangeType read(ByteBuffer buf) {
        // Any wire value outside 1 to the number of constants, such as 0 becoming index -1, ends
        // in the catch below, which logs and then throws.
        int index = buf.getInt() - 1;
        try {
            return QueueChangeType.values()[index];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(QueueChangeType value) {
        return 4L;
    }

    @Override
    public void write(QueueChangeType value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
