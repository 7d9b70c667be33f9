/*
 * Flattens a SyncTaskSnapshot into sixteen consecutive fields in a ByteBuffer and rebuilds it from
 * them. Each field goes to its own converter: strings, the SyncMode and SyncTaskStatus enum
 * converters, a float, an unsigned long, the optional converters and the optional conflict detail.
 * write, read and allocationSize_I7RO_PI must all cover the same fields, and read and write must
 * use the same order, because nothing in the buffer marks where one field ends or which field
 * comes next.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSyncTaskSnapshot implements FfiConverterRustBuffer<SyncTaskSnapshot> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSyncTaskSnapshot INSTANCE = new FfiConverterTypeSyncTaskSnapshot();

    private FfiConverterTypeSyncTaskSnapshot() {
    }

    @Override
    public SyncTaskSnapshot lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SyncTaskSnapshot value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public SyncTaskSnapshot read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the sixteen reads run in the same order as the
        // writes below. The trailing null is passed as the seventeenth constructor argument and is
        // not read from the buffer.
        return new SyncTaskSnapshot(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterTypeSyncMode.INSTANCE.read(buf), FfiConverterTypeSyncTaskStatus.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf), FfiConverterULong.INSTANCE.readValue(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalTypeSyncConflictDetail.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(SyncTaskSnapshot value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getTaskId(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterString.INSTANCE.write(value.getLibraryId(), buf);
        // Mode and status each take a four-byte tag, the ordinal plus one, through their own enum
        // converters.
        FfiConverterTypeSyncMode.INSTANCE.write(value.getMode(), buf);
        FfiConverterTypeSyncTaskStatus.INSTANCE.write(value.getStatus(), buf);
        FfiConverterFloat.INSTANCE.write(value.getProgressPercent(), buf);
        // The processed-item count uses writeValue here, readValue in read and allocationSizeOf
        // when sizing, rather than the write, read and allocationSize_I7RO_PI names the other
        // fields use.
        FfiConverterULong.INSTANCE.writeValue(value.getProcessedItems_s_VKNKU(), buf);
        // From this point the optional converters handle total items, cursor, error code and error
        // message. The conflict detail and the two trailing timestamps also use optional
        // converters.
        FfiConverterOptionalULong.INSTANCE.write(value.getTotalItems_6VbMDqA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCursor(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorCode(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
        FfiConverterOptionalTypeSyncConflictDetail.INSTANCE.write(value.getConflict(), buf);
        // The created and updated timestamps go through the plain string converter, unlike the
        // optional started and finished timestamps after them.
        FfiConverterString.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterString.INSTANCE.write(value.getUpdatedAt(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getStartedAt(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFinishedAt(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(SyncTaskSnapshot value) {
        // Adds the sizes from the same sixteen converters as write, listed in reverse order. The
        // order of the sum does not matter, but a field added to write must also be added here, or
        // the computed size falls short of the bytes that write puts.
        return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFinishedAt()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getStartedAt()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUpdatedAt()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCreatedAt()) + FfiConverterOptionalTypeSyncConflictDetail.INSTANCE.allocationSize_I7RO_PI(value.getConflict()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorCode()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCursor()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getTotalItems_6VbMDqA()) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getProcessedItems_s_VKNKU()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(value.getProgressPercent()) + FfiConverterTypeSyncTaskStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus()) + FfiConverterTypeSyncMode.INSTANCE.allocationSize_I7RO_PI(value.getMode()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTaskId());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncTaskSnapshot obj) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(obj);
    }

    @Override
    public SyncTaskSnapshot liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
