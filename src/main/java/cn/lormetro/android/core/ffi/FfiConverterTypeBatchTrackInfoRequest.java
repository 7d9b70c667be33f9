/*
 * Converts a BatchTrackInfoRequest, whose only field is its list of track ids, by handing that
 * list to FfiConverterSequenceString for sizing, writing and reading. With a single field, the
 * record's encoding is just the sequence's encoding, and this class adds no bytes of its own. The
 * lift and lower methods delegate to FfiConverterRustBuffer's default methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeBatchTrackInfoRequest implements FfiConverterRustBuffer<BatchTrackInfoRequest> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypeBatchTrackInfoRequest INSTANCE = new FfiConverterTypeBatchTrackInfoRequest();

    private FfiConverterTypeBatchTrackInfoRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull BatchTrackInfoRequest value) {
        value.getClass();
        // The request's size equals the sequence converter's size for the id list, since nothing
        // else is written.
        return FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getTrackIds());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull BatchTrackInfoRequest batchTrackInfoRequest) {
        return FfiConverterRustBuffer.super.lower(batchTrackInfoRequest);
    }

    @Override
    @NotNull
    public BatchTrackInfoRequest lift(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    @NotNull
    public BatchTrackInfoRequest liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public BatchTrackInfoRequest read(@NotNull ByteBuffer buf) {
        buf.getClass();
        // The new request wraps whatever list the sequence converter reads from the buffer's
        // current position.
        return new BatchTrackInfoRequest(FfiConverterSequenceString.INSTANCE.read(buf));
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull BatchTrackInfoRequest batchTrackInfoRequest) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(batchTrackInfoRequest);
    }

    @Override
    public void write(@NotNull BatchTrackInfoRequest value, @NotNull ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The id list is the only content written, so reading it back needs
        // FfiConverterSequenceString over the same bytes.
        FfiConverterSequenceString.INSTANCE.write(value.getTrackIds(), buf);
    }
}
