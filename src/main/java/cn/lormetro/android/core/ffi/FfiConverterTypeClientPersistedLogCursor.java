/*
 * Converts ClientPersistedLogCursor to and from RustBuffer bytes as two long fields, timestamp
 * first and id second. Size, write and read all follow that order, and lift and lower use the
 * FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeClientPersistedLogCursor implements FfiConverterRustBuffer<ClientPersistedLogCursor> {
    public static final int $stable = 0;

    public static final FfiConverterTypeClientPersistedLogCursor INSTANCE = new FfiConverterTypeClientPersistedLogCursor();

    private FfiConverterTypeClientPersistedLogCursor()
    {
        super();
    }

    @Override
    public long allocationSize_I7RO_PI(ClientPersistedLogCursor value) {
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        long size = longConverter.allocationSize_I7RO_PI_2(value.getTimestampMs());
        // The size is the timestamp's long size plus the id's. The order of the addition does not
        // matter; only the write and read order does.
        return longConverter.allocationSize_I7RO_PI_2(value.getId()) + size;
    }

    @Override
    public ClientPersistedLogCursor lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ClientPersistedLogCursor liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ClientPersistedLogCursor cursor, ByteBuffer buf) {
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        longConverter.write(cursor.getTimestampMs(), buf);
        longConverter.write(cursor.getId(), buf);
    }

    @Override
    public ClientPersistedLogCursor read(ByteBuffer buf) {
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        // Because Java evaluates arguments left to right, the first long read becomes the
        // timestamp and the second becomes the id. The constructor must take them in that order.
        return new ClientPersistedLogCursor(longConverter.read(buf), longConverter.read(buf));
    }

    @Override
    public RustBuffer.ByValue lower(ClientPersistedLogCursor value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientPersistedLogCursor value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
