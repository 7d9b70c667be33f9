/*
 * Encodes and decodes a ScrobbleQueueEntryRecord for the FFI boundary as nine consecutive fields:
 * id, server id, song id, position in milliseconds, submission flag, created-at, retry count,
 * optional last error and status. write emits them in that order, read consumes them in that
 * order, and allocationSize_I7RO_PI adds up their sizes so the buffer can hold everything write
 * produces. lift and lower only forward to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeScrobbleQueueEntryRecord implements FfiConverterRustBuffer<ScrobbleQueueEntryRecord> {
    public static final FfiConverterTypeScrobbleQueueEntryRecord INSTANCE = new FfiConverterTypeScrobbleQueueEntryRecord();
    public static final int $stable = 0;

    private FfiConverterTypeScrobbleQueueEntryRecord() {
    }

    @Override
    public long allocationSize_I7RO_PI(ScrobbleQueueEntryRecord record) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        long allocationSize_I7RO_PI_2 = ffiConverterLong.allocationSize_I7RO_PI_2(record.getId());
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Each field is sized by the same converter that writes it: long for id and position,
        // string for the ids, created-at and status, boolean for the flag, unsigned int for the
        // retry count and optional string for the last error.
        return allocationSize_I7RO_PI_2 + ffiConverterString.allocationSize_I7RO_PI(record.getServerId()) + ffiConverterString.allocationSize_I7RO_PI(record.getSongId()) + ffiConverterLong.allocationSize_I7RO_PI_2(record.getPositionMs()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(record.isSubmission()) + ffiConverterString.allocationSize_I7RO_PI(record.getCreatedAt()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(record.getRetryCount_pVg5ArA()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(record.getLastError()) + ffiConverterString.allocationSize_I7RO_PI(record.getStatus());
    }

    @Override
    public ScrobbleQueueEntryRecord lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ScrobbleQueueEntryRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ScrobbleQueueEntryRecord read(ByteBuffer byteBuffer) {
        // Left-to-right argument evaluation makes the reads follow write order; the two long reads
        // are id and positionMs, and the trailing null is passed to the constructor without
        // consuming bytes.
        return new ScrobbleQueueEntryRecord(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(ScrobbleQueueEntryRecord record, ByteBuffer byteBuffer) {
        FfiConverterLong.INSTANCE.write(record.getId(), byteBuffer);
        FfiConverterString.INSTANCE.write(record.getServerId(), byteBuffer);
        FfiConverterString.INSTANCE.write(record.getSongId(), byteBuffer);
        FfiConverterLong.INSTANCE.write(record.getPositionMs(), byteBuffer);
        // The boolean sits between positionMs and createdAt in the stream; read decodes it at that
        // same position.
        FfiConverterBoolean.INSTANCE.write(record.isSubmission(), byteBuffer);
        FfiConverterString.INSTANCE.write(record.getCreatedAt(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(record.getRetryCount_pVg5ArA(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(record.getLastError(), byteBuffer);
        FfiConverterString.INSTANCE.write(record.getStatus(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(ScrobbleQueueEntryRecord record) {
        return FfiConverterRustBuffer.super.lower(record);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ScrobbleQueueEntryRecord record) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(record);
    }
}
