/*
 * Converts ClientPersistedLogPage, a list of persisted records plus an optional next cursor, to
 * and from RustBuffer bytes. The record sequence is encoded first and the optional cursor after
 * it. Size, write and read all keep that order, and each part is handed to its own sequence or
 * optional converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeClientPersistedLogPage implements FfiConverterRustBuffer<ClientPersistedLogPage> {
    public static final int $stable = 0;

    public static final FfiConverterTypeClientPersistedLogPage INSTANCE = new FfiConverterTypeClientPersistedLogPage();

    private FfiConverterTypeClientPersistedLogPage()
    {
        super();
    }

    @Override
    public long allocationSize_I7RO_PI(ClientPersistedLogPage value) {
        // The size is the sequence size plus the optional cursor size. An empty list or an absent
        // cursor is still sized by its converter, not skipped.
        long size = FfiConverterSequenceTypeClientPersistedLogRecord.INSTANCE.allocationSize_I7RO_PI(value.getItems());
        return FfiConverterOptionalTypeClientPersistedLogCursor.INSTANCE.allocationSize_I7RO_PI(value.getNextCursor())
                + size;
    }

    @Override
    public ClientPersistedLogPage lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ClientPersistedLogPage liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ClientPersistedLogPage page, ByteBuffer buf) {
        FfiConverterSequenceTypeClientPersistedLogRecord.INSTANCE.write(page.getItems(), buf);
        // The cursor is written after the items. Writing it first would make read take the
        // cursor's bytes as the start of the sequence.
        FfiConverterOptionalTypeClientPersistedLogCursor.INSTANCE.write(page.getNextCursor(), buf);
    }

    @Override
    public ClientPersistedLogPage read(ByteBuffer buf) {
        // Items are read before the cursor by left-to-right argument evaluation, which matches
        // write.
        return new ClientPersistedLogPage(FfiConverterSequenceTypeClientPersistedLogRecord.INSTANCE.read(buf),
                FfiConverterOptionalTypeClientPersistedLogCursor.INSTANCE.read(buf));
    }

    @Override
    public RustBuffer.ByValue lower(ClientPersistedLogPage value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientPersistedLogPage value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
