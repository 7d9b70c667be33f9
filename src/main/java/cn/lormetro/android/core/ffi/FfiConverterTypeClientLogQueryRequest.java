/*
 * Serializes a ClientLogQueryRequest as seven optional fields: start and end times in
 * milliseconds, level, category, source, a before-cursor and a page size. Each field goes through
 * its own optional converter, so an absent field is encoded by that converter and not by this
 * class. allocationSize_I7RO_PI sums the seven sizes, write emits the fields in order, and read
 * decodes them in the same order into a new request. The lift and lower methods delegate to
 * FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeClientLogQueryRequest implements FfiConverterRustBuffer<ClientLogQueryRequest> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypeClientLogQueryRequest INSTANCE = new FfiConverterTypeClientLogQueryRequest();

    private FfiConverterTypeClientLogQueryRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull ClientLogQueryRequest value) {
        value.getClass();
        // Each term comes from the optional converter that matches the field at the same position
        // in write. Adding a field therefore means adding it to size, write and read together.
        return FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getStartTimeMs()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getEndTimeMs()) + FfiConverterOptionalTypeClientLogLevel.INSTANCE.allocationSize_I7RO_PI(value.getLevel()) + FfiConverterOptionalTypeClientLogCategory.INSTANCE.allocationSize_I7RO_PI(value.getCategory()) + FfiConverterOptionalTypeClientLogSource.INSTANCE.allocationSize_I7RO_PI(value.getSource()) + FfiConverterOptionalTypeClientPersistedLogCursor.INSTANCE.allocationSize_I7RO_PI(value.getBeforeCursor()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getPageSize_0hXNFcg());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull ClientLogQueryRequest clientLogQueryRequest) {
        return FfiConverterRustBuffer.super.lower(clientLogQueryRequest);
    }

    @Override
    @NotNull
    public ClientLogQueryRequest lift(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    @NotNull
    public ClientLogQueryRequest liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public ClientLogQueryRequest read(@NotNull ByteBuffer buf) {
        buf.getClass();
        // Arguments are evaluated left to right, matching write's order. The seven decoded values
        // fill the leading parameters, and an eighth argument is passed as null.
        return new ClientLogQueryRequest(FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalTypeClientLogLevel.INSTANCE.read(buf), FfiConverterOptionalTypeClientLogCategory.INSTANCE.read(buf), FfiConverterOptionalTypeClientLogSource.INSTANCE.read(buf), FfiConverterOptionalTypeClientPersistedLogCursor.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), null);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull ClientLogQueryRequest clientLogQueryRequest) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(clientLogQueryRequest);
    }

    @Override
    public void write(@NotNull ClientLogQueryRequest value, @NotNull ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // This order of start time, end time, level, category, source, cursor and page size is the
        // layout that read depends on.
        FfiConverterOptionalLong.INSTANCE.write(value.getStartTimeMs(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getEndTimeMs(), buf);
        FfiConverterOptionalTypeClientLogLevel.INSTANCE.write(value.getLevel(), buf);
        FfiConverterOptionalTypeClientLogCategory.INSTANCE.write(value.getCategory(), buf);
        FfiConverterOptionalTypeClientLogSource.INSTANCE.write(value.getSource(), buf);
        FfiConverterOptionalTypeClientPersistedLogCursor.INSTANCE.write(value.getBeforeCursor(), buf);
        // The page size is taken from getPageSize_0hXNFcg and written last with
        // FfiConverterOptionalUInt, the same converter read uses for the final field.
        FfiConverterOptionalUInt.INSTANCE.write(value.getPageSize_0hXNFcg(), buf);
    }
}
