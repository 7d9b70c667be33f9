/*
 * Serialises a ScanStatus record for the FFI boundary as thirteen consecutive fields: three
 * strings for scan id, library id and state, six unsigned-long counters, two optional strings, a
 * started-at string and an optional finished-at string. write emits them in that fixed order, read
 * rebuilds the record in the same order, and allocationSize_I7RO_PI gives the total byte count so
 * the buffer can be allocated before writing. lift and lower only forward to the
 * FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeScanStatus implements FfiConverterRustBuffer<ScanStatus> {
    public static final FfiConverterTypeScanStatus INSTANCE = new FfiConverterTypeScanStatus();
    public static final int $stable = 0;

    private FfiConverterTypeScanStatus() {
    }

    @Override
    public long allocationSize_I7RO_PI(ScanStatus status) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        long allocationSize_I7RO_PI = ffiConverterString.allocationSize_I7RO_PI(status.getScanId());
        long allocationSize_I7RO_PI2 = ffiConverterString.allocationSize_I7RO_PI(status.getLibraryId());
        long allocationSize_I7RO_PI3 = ffiConverterString.allocationSize_I7RO_PI(status.getState());
        FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
        // Totals the size of every field write emits; the counters use allocationSizeOf while the
        // strings use allocationSize_I7RO_PI, and the terms are in a different order from write,
        // which does not matter for a sum. Each of the thirteen fields must appear here exactly
        // once.
        return ffiConverterULong.allocationSizeOf(status.getDeletedTracks_s_VKNKU()) + ffiConverterULong.allocationSizeOf(status.getUpdatedTracks_s_VKNKU()) + ffiConverterULong.allocationSizeOf(status.getFailedFiles_s_VKNKU()) + ffiConverterULong.allocationSizeOf(status.getSkippedFiles_s_VKNKU()) + ffiConverterULong.allocationSizeOf(status.getIndexedTracks_s_VKNKU()) + ffiConverterULong.allocationSizeOf(status.getProcessedFiles_s_VKNKU()) + allocationSize_I7RO_PI3 + allocationSize_I7RO_PI + allocationSize_I7RO_PI2 + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(status.getCurrentPath()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(status.getLastError()) + ffiConverterString.allocationSize_I7RO_PI(status.getStartedAt()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(status.getFinishedAt());
    }

    @Override
    public ScanStatus lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ScanStatus liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ScanStatus read(ByteBuffer byteBuffer) {
        // Relies on left-to-right argument evaluation: the first three reads are scanId, libraryId
        // and state, the next six are the counters from processed files through deleted tracks,
        // then currentPath, lastError, startedAt and finishedAt; the final null is passed without
        // reading anything.
        return new ScanStatus(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.readValue(byteBuffer), FfiConverterULong.INSTANCE.readValue(byteBuffer), FfiConverterULong.INSTANCE.readValue(byteBuffer), FfiConverterULong.INSTANCE.readValue(byteBuffer), FfiConverterULong.INSTANCE.readValue(byteBuffer), FfiConverterULong.INSTANCE.readValue(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(ScanStatus status, ByteBuffer byteBuffer) {
        FfiConverterString.INSTANCE.write(status.getScanId(), byteBuffer);
        FfiConverterString.INSTANCE.write(status.getLibraryId(), byteBuffer);
        FfiConverterString.INSTANCE.write(status.getState(), byteBuffer);
        // The six counters are written in this exact order, which read depends on; since all six
        // share one encoding, swapping two lines here would not fail but would silently swap those
        // counts when the record is read back.
        FfiConverterULong.INSTANCE.writeValue(status.getProcessedFiles_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.writeValue(status.getIndexedTracks_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.writeValue(status.getSkippedFiles_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.writeValue(status.getFailedFiles_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.writeValue(status.getUpdatedTracks_s_VKNKU(), byteBuffer);
        FfiConverterULong.INSTANCE.writeValue(status.getDeletedTracks_s_VKNKU(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(status.getCurrentPath(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(status.getLastError(), byteBuffer);
        FfiConverterString.INSTANCE.write(status.getStartedAt(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(status.getFinishedAt(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(ScanStatus status) {
        return FfiConverterRustBuffer.super.lower(status);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ScanStatus status) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(status);
    }
}
