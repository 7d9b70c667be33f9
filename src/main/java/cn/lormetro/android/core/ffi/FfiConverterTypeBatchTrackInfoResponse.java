/*
 * Converts a BatchTrackInfoResponse, which holds only its list of tracks, by passing that list to
 * FfiConverterSequenceTypeTrackInfoItem for sizing, writing and reading, so the record adds no
 * bytes of its own. lower, lift, liftFromRustBuffer and lowerIntoRustBuffer delegate to the
 * FfiConverterRustBuffer default methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeBatchTrackInfoResponse implements FfiConverterRustBuffer<BatchTrackInfoResponse> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypeBatchTrackInfoResponse INSTANCE = new FfiConverterTypeBatchTrackInfoResponse();

    private FfiConverterTypeBatchTrackInfoResponse() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull BatchTrackInfoResponse value) {
        value.getClass();
        // Sizing is handed entirely to the sequence converter, so a change in how track items are
        // sized shows up here without any edit.
        return FfiConverterSequenceTypeTrackInfoItem.INSTANCE.allocationSize_I7RO_PI(value.getTracks());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull BatchTrackInfoResponse batchTrackInfoResponse) {
        return FfiConverterRustBuffer.super.lower(batchTrackInfoResponse);
    }

    @Override
    @NotNull
    public BatchTrackInfoResponse lift(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    @NotNull
    public BatchTrackInfoResponse liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public BatchTrackInfoResponse read(@NotNull ByteBuffer buf) {
        buf.getClass();
        // A new BatchTrackInfoResponse wraps whatever list the sequence converter reads from the
        // buffer's current position.
        return new BatchTrackInfoResponse(FfiConverterSequenceTypeTrackInfoItem.INSTANCE.read(buf));
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull BatchTrackInfoResponse batchTrackInfoResponse) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(batchTrackInfoResponse);
    }

    @Override
    public void write(@NotNull BatchTrackInfoResponse value, @NotNull ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // write and read must use the same sequence converter, or the track list would not come
        // back the way it went out.
        FfiConverterSequenceTypeTrackInfoItem.INSTANCE.write(value.getTracks(), buf);
    }
}
