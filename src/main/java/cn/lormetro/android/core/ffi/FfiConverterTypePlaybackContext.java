/*
 * Converts a PlaybackContext (playback state, queue length, current index, optional next and
 * previous song ids, and has-next and has-prev flags) to and from a byte buffer. The nested state
 * goes through FfiConverterTypePlaybackState, so its encoding and size come from that converter.
 * Every other field uses a primitive or optional converter, all in one fixed order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackContext implements FfiConverterRustBuffer<PlaybackContext> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackContext INSTANCE = new FfiConverterTypePlaybackContext();

    private FfiConverterTypePlaybackContext() {
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackContext value) {
        // The state's share comes from its own converter, so a change in how PlaybackState is
        // encoded flows into this total without edits here.
        return FfiConverterTypePlaybackState.INSTANCE.allocationSize_I7RO_PI(value.getState()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getQueueLength()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCurrentIndex()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getNextSongId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPrevSongId()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasNext()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasPrev());
    }

    @Override
    public PlaybackContext lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public PlaybackContext liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public PlaybackContext read(ByteBuffer buf) {
        // Back-to-back reads rely only on position: the first long is the queue length and the
        // second the current index, and the first boolean is has-next and the second has-prev.
        // Swapping a pair raises no error but mixes the values up.
        return new PlaybackContext(FfiConverterTypePlaybackState.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(PlaybackContext value, ByteBuffer buf) {
        FfiConverterTypePlaybackState.INSTANCE.write(value.getState(), buf);
        FfiConverterLong.INSTANCE.write(value.getQueueLength(), buf);
        FfiConverterLong.INSTANCE.write(value.getCurrentIndex(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getNextSongId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPrevSongId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasNext(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHasPrev(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(PlaybackContext value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PlaybackContext value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
