/*
 * Encodes a QueueBuildPlaybackMode as one 4-byte int holding the constant's ordinal plus one, and
 * decodes it the same way, so the wire numbers follow the enum's declaration order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeQueueBuildPlaybackMode implements FfiConverterRustBuffer<QueueBuildPlaybackMode> {
    public static final int $stable = 0;
    public static final FfiConverterTypeQueueBuildPlaybackMode INSTANCE = new FfiConverterTypeQueueBuildPlaybackMode();

    private FfiConverterTypeQueueBuildPlaybackMode() {
    }

    // Enum values are encoded 1-based on the wire.
    @Override
    public QueueBuildPlaybackMode read(ByteBuffer buf) {
        // A wire value of 0 gives index -1 and fails the array access, as does one above the
        // constant count; the catch then logs and rethrows instead of returning null.
        int index = buf.getInt() - 1;
        try {
            return QueueBuildPlaybackMode.values()[index];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(QueueBuildPlaybackMode value) {
        return 4L;
    }

    @Override
    public void write(QueueBuildPlaybackMode value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
