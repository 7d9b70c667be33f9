/*
 * Converts a TracksResponse to and from bytes as four fields in order: a sequence of TrackInfo
 * items, an int total, a boolean totalKnown and an optional next PageCursor. read, write and
 * allocationSize_I7RO_PI walk that same order, so changing one without the others misaligns every
 * field after the change. The single INSTANCE is shared and holds no state.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTracksResponse implements FfiConverterRustBuffer<TracksResponse> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTracksResponse INSTANCE = new FfiConverterTypeTracksResponse();

    private FfiConverterTypeTracksResponse() {
    }

    @Override
    public TracksResponse lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public TracksResponse liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(TracksResponse value) {
        // The item sequence and the optional cursor are sized by their own converters, while total
        // and totalKnown go through allocationSize_I7RO_PI_2, as the plain int and boolean fields
        // do elsewhere.
        return 0 + FfiConverterSequenceTypeTrackInfo.INSTANCE.allocationSize_I7RO_PI(value.getItems()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTotal()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalKnown()) + FfiConverterOptionalTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getNextCursor());
    }

    @Override
    public TracksResponse read(ByteBuffer buf) {
        // Java evaluates the arguments left to right, which is what makes this single expression
        // consume the four fields in the order write puts them.
        return new TracksResponse(FfiConverterSequenceTypeTrackInfo.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalTypePageCursor.INSTANCE.read(buf));
    }

    @Override
    public void write(TracksResponse value, ByteBuffer buf) {
        FfiConverterSequenceTypeTrackInfo.INSTANCE.write(value.getItems(), buf);
        FfiConverterInt.INSTANCE.write(value.getTotal(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getTotalKnown(), buf);
        FfiConverterOptionalTypePageCursor.INSTANCE.write(value.getNextCursor(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(TracksResponse value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TracksResponse value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
