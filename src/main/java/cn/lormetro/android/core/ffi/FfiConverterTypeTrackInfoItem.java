/*
 * Encodes a TrackInfoItem as its track id string followed by an optional TrackInfo, and decodes it
 * in the same order. The size, write and read methods must keep that two-field order in step. The
 * shared INSTANCE holds no state, and the lift and lower methods defer to FfiConverterRustBuffer
 * defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTrackInfoItem implements FfiConverterRustBuffer<TrackInfoItem> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTrackInfoItem INSTANCE = new FfiConverterTypeTrackInfoItem();

    private FfiConverterTypeTrackInfoItem() {
    }

    @Override
    public TrackInfoItem lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public TrackInfoItem liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public long allocationSize_I7RO_PI(TrackInfoItem value) {
        // The leading 0 adds nothing. The total is the id's size plus whatever the optional
        // converter reports for a present or absent TrackInfo.
        return 0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTrackId()) + FfiConverterOptionalTypeTrackInfo.INSTANCE.allocationSize_I7RO_PI(value.getTrackInfo());
    }

    @Override
    public TrackInfoItem read(ByteBuffer buf) {
        return new TrackInfoItem(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalTypeTrackInfo.INSTANCE.read(buf));
    }

    @Override
    public void write(TrackInfoItem value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getTrackId(), buf);
        FfiConverterOptionalTypeTrackInfo.INSTANCE.write(value.getTrackInfo(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(TrackInfoItem value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TrackInfoItem value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
