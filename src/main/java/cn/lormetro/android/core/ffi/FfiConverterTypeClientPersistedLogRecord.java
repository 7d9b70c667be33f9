/*
 * Converts ClientPersistedLogRecord to and from RustBuffer bytes. The layout has twelve fields: id
 * and timestamp as longs, level, category, operation, five optional strings, the source enum, and
 * a created-at long. It uses the same level, category, string, optional-string and source
 * converters as the ClientLogRecord converter. It also adds id, entityId and createdAtMs, so the
 * two layouts are not interchangeable. allocationSize_I7RO_PI, write and read must keep the same
 * field order; lift and lower use the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeClientPersistedLogRecord implements FfiConverterRustBuffer<ClientPersistedLogRecord> {
    public static final int $stable = 0;

    public static final FfiConverterTypeClientPersistedLogRecord INSTANCE = new FfiConverterTypeClientPersistedLogRecord();

    private FfiConverterTypeClientPersistedLogRecord()
    {
        super();
    }

    @Override
    public long allocationSize_I7RO_PI(ClientPersistedLogRecord value) {
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        // Adds each field's converter size in write order. createdAtMs is added last, in the
        // return statement.
        long size = longConverter.allocationSize_I7RO_PI_2(value.getId());
        size += longConverter.allocationSize_I7RO_PI_2(value.getTimestampMs());
        size += FfiConverterTypeClientLogLevel.INSTANCE.allocationSize_I7RO_PI(value.getLevel());
        size += FfiConverterTypeClientLogCategory.INSTANCE.allocationSize_I7RO_PI(value.getCategory());
        size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOperation());
        FfiConverterOptionalString optionalString = FfiConverterOptionalString.INSTANCE;
        size += optionalString.allocationSize_I7RO_PI(value.getMessage());
        // entityId sits between message and requestId. In the ClientLogRecord layout, requestId
        // directly follows message.
        size += optionalString.allocationSize_I7RO_PI(value.getEntityId());
        size += optionalString.allocationSize_I7RO_PI(value.getRequestId());
        size += optionalString.allocationSize_I7RO_PI(value.getErrorCode());
        size += optionalString.allocationSize_I7RO_PI(value.getDetailsJson());
        // Source adds a fixed 4 bytes, the single int written by FfiConverterTypeClientLogSource.
        size += FfiConverterTypeClientLogSource.INSTANCE.allocationSize_I7RO_PI(value.getSource());
        return longConverter.allocationSize_I7RO_PI_2(value.getCreatedAtMs()) + size;
    }

    @Override
    public ClientPersistedLogRecord lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ClientPersistedLogRecord liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ClientPersistedLogRecord record, ByteBuffer buf) {
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        // The id is written before timestampMs, the reverse of the cursor converter, which writes
        // the timestamp first. Each type's read expects its own order.
        longConverter.write(record.getId(), buf);
        longConverter.write(record.getTimestampMs(), buf);
        FfiConverterTypeClientLogLevel.INSTANCE.write(record.getLevel(), buf);
        FfiConverterTypeClientLogCategory.INSTANCE.write(record.getCategory(), buf);
        FfiConverterString.INSTANCE.write(record.getOperation(), buf);
        FfiConverterOptionalString optionalString = FfiConverterOptionalString.INSTANCE;
        optionalString.write(record.getMessage(), buf);
        optionalString.write(record.getEntityId(), buf);
        optionalString.write(record.getRequestId(), buf);
        optionalString.write(record.getErrorCode(), buf);
        optionalString.write(record.getDetailsJson(), buf);
        FfiConverterTypeClientLogSource.INSTANCE.write(record.getSource(), buf);
        // createdAtMs comes after source, so it is the final field in this encoding.
        longConverter.write(record.getCreatedAtMs(), buf);
    }

    @Override
    public ClientPersistedLogRecord read(ByteBuffer buf) {
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        FfiConverterOptionalString optionalString = FfiConverterOptionalString.INSTANCE;
        // Arguments are evaluated left to right. The three long reads land in id, timestampMs and
        // createdAtMs by position. The five optional-string reads land in message, entityId,
        // requestId, errorCode and detailsJson.
        return new ClientPersistedLogRecord(longConverter.read(buf), longConverter.read(buf),
                FfiConverterTypeClientLogLevel.INSTANCE.read(buf),
                FfiConverterTypeClientLogCategory.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf),
                optionalString.read(buf), optionalString.read(buf), optionalString.read(buf),
                optionalString.read(buf), optionalString.read(buf), FfiConverterTypeClientLogSource.INSTANCE.read(buf),
                longConverter.read(buf));
    }

    @Override
    public RustBuffer.ByValue lower(ClientPersistedLogRecord value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientPersistedLogRecord value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
