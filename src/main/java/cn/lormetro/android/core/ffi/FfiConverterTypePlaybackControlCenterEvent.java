/*
 * Encodes a PlaybackControlCenterEvent, whose only content is a PlaybackControlCenterSnapshot, so
 * size, read and write all hand the work to FfiConverterTypePlaybackControlCenterSnapshot. The
 * event adds no bytes of its own, and its encoding is exactly the snapshot's.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackControlCenterEvent implements FfiConverterRustBuffer<PlaybackControlCenterEvent> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackControlCenterEvent INSTANCE = new FfiConverterTypePlaybackControlCenterEvent();

    private FfiConverterTypePlaybackControlCenterEvent() {
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackControlCenterEvent value) {
        // A field added to the event would need a term here, a read in read and a write in write,
        // each in the same position.
        return FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.allocationSize_I7RO_PI(value.getSnapshot());
    }

    @Override
    public PlaybackControlCenterEvent lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public PlaybackControlCenterEvent liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public PlaybackControlCenterEvent read(ByteBuffer buf) {
        // Builds a new event around the decoded snapshot, consuming exactly as many bytes as the
        // snapshot converter reads.
        return new PlaybackControlCenterEvent(FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.read(buf));
    }

    @Override
    public void write(PlaybackControlCenterEvent value, ByteBuffer buf) {
        FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.write(value.getSnapshot(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(PlaybackControlCenterEvent value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PlaybackControlCenterEvent value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
