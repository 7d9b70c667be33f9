package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeQueueEntryKind implements FfiConverterRustBuffer<QueueEntryKind> {
    public static final int $stable = 0;
    public static final FfiConverterTypeQueueEntryKind INSTANCE = new FfiConverterTypeQueueEntryKind();

    private FfiConverterTypeQueueEntryKind() {
    }

    // Enum values are encoded 1-based on the wire.
    @Override
    public QueueEntryKind read(ByteBuffer buf) {
        // An unknown wire value is logged and thrown as a RuntimeException, so callers of
        // read never receive a null QueueEntryKind.
        int index = buf.getInt() - 1;
        try {
            return QueueEntryKind.values()[index];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(QueueEntryKind value) {
        // Always 4 bytes, matching putInt.
        return 4L;
    }

    @Override
    public void write(QueueEntryKind value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
