/*
 * Converts ClientLogRecord to and from the byte layout carried in a RustBuffer.
 * allocationSize_I7RO_PI, write and read each handle the same nine fields in the same order:
 * timestamp, level, category, operation, four optional strings, then source. The lift and lower
 * methods delegate to the FfiConverterRustBuffer defaults. If a field is reordered, added or
 * removed in one of the three methods but not the other two, every later field is decoded wrongly.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeClientLogRecord implements FfiConverterRustBuffer<ClientLogRecord> {
    public static final int $stable = 0;

    /**
     * Shared single instance. The private constructor prevents other instances, and the class has
     * no instance fields, so every caller uses this one.
     */
    public static final FfiConverterTypeClientLogRecord INSTANCE = new FfiConverterTypeClientLogRecord();

    private FfiConverterTypeClientLogRecord()
    {
        super();
    }

    @Override
    public long allocationSize_I7RO_PI(ClientLogRecord value) {
        // Adds up the size each field's own converter reports, so variable-length strings and
        // optionals are measured per value rather than assumed.
        long size = FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTimestampMs());
        size += FfiConverterTypeClientLogLevel.INSTANCE.allocationSize_I7RO_PI(value.getLevel());
        size += FfiConverterTypeClientLogCategory.INSTANCE.allocationSize_I7RO_PI(value.getCategory());
        size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOperation());
        FfiConverterOptionalString optionalString = FfiConverterOptionalString.INSTANCE;
        size += optionalString.allocationSize_I7RO_PI(value.getMessage());
        size += optionalString.allocationSize_I7RO_PI(value.getRequestId());
        size += optionalString.allocationSize_I7RO_PI(value.getErrorCode());
        size += optionalString.allocationSize_I7RO_PI(value.getDetailsJson());
        // The source term is always 4 bytes, because FfiConverterTypeClientLogSource writes a
        // single int. Adding it last does not change the sum.
        return FfiConverterTypeClientLogSource.INSTANCE.allocationSize_I7RO_PI(value.getSource()) + size;
    }

    @Override
    public ClientLogRecord lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ClientLogRecord liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ClientLogRecord value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getTimestampMs(), buf);
        FfiConverterTypeClientLogLevel.INSTANCE.write(value.getLevel(), buf);
        FfiConverterTypeClientLogCategory.INSTANCE.write(value.getCategory(), buf);
        FfiConverterString.INSTANCE.write(value.getOperation(), buf);
        FfiConverterOptionalString optionalString = FfiConverterOptionalString.INSTANCE;
        // The four optional strings go in the order message, requestId, errorCode, detailsJson.
        // Read takes them back by position, so swapping two calls here silently swaps those two
        // fields after a round trip.
        optionalString.write(value.getMessage(), buf);
        optionalString.write(value.getRequestId(), buf);
        optionalString.write(value.getErrorCode(), buf);
        optionalString.write(value.getDetailsJson(), buf);
        FfiConverterTypeClientLogSource.INSTANCE.write(value.getSource(), buf);
    }

    @Override
    public ClientLogRecord read(ByteBuffer buf) {
        FfiConverterOptionalString optionalString = FfiConverterOptionalString.INSTANCE;
        // Java evaluates constructor arguments left to right, so the buffer is consumed in the
        // same field order write used. The constructor's parameter order must match that order.
        return new ClientLogRecord(FfiConverterLong.INSTANCE.read(buf),
                FfiConverterTypeClientLogLevel.INSTANCE.read(buf),
                FfiConverterTypeClientLogCategory.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf),
                optionalString.read(buf), optionalString.read(buf), optionalString.read(buf),
                optionalString.read(buf), FfiConverterTypeClientLogSource.INSTANCE.read(buf));
    }

    @Override
    public RustBuffer.ByValue lower(ClientLogRecord value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ClientLogRecord value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
