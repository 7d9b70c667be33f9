/*
 * Encodes a PlaybackState into a ByteBuffer and decodes it back, keeping nine fields in one order:
 * status, current song id, position, optional duration, volume, speed, buffering flag, decode
 * state and progress percent. Each field is handed to its own converter singleton, including the
 * nested status and decode-state converters, so the byte layout is the concatenation of theirs.
 * allocationSize_I7RO_PI mirrors write term by term. A field that is written but not counted, or
 * counted but not written, makes the size disagree with what write emits.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackState implements FfiConverterRustBuffer<PlaybackState> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackState INSTANCE = new FfiConverterTypePlaybackState();

    private FfiConverterTypePlaybackState() {
    }

    @Override
    public PlaybackState read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf);
        // Three doubles are read here, and since the bytes carry no names, only their order tells
        // volume, speed and progress percent apart.
        return new PlaybackState(
                FfiConverterTypePlaybackStatus.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterLong.INSTANCE.read(buf),
                FfiConverterOptionalLong.INSTANCE.read(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterDouble.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterTypePlaybackDecodeState.INSTANCE.read(buf),
                FfiConverterDouble.INSTANCE.read(buf));
    }

    @Override
    public void write(PlaybackState value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value);
        java.util.Objects.requireNonNull(buf);
        // The status goes first as a 4-byte 1-based ordinal from FfiConverterTypePlaybackStatus,
        // so a decoder reading this struct sees that int before anything else.
        FfiConverterTypePlaybackStatus.INSTANCE.write(value.getStatus(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCurrentSongId(), buf);
        FfiConverterLong.INSTANCE.write(value.getPositionMs(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getDurationMs(), buf);
        FfiConverterDouble.INSTANCE.write(value.getVolume(), buf);
        FfiConverterDouble.INSTANCE.write(value.getSpeed(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getBuffering(), buf);
        FfiConverterTypePlaybackDecodeState.INSTANCE.write(value.getDecode(), buf);
        FfiConverterDouble.INSTANCE.write(value.getProgressPercent(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackState value) {
        java.util.Objects.requireNonNull(value);
        return ((((((((FfiConverterTypePlaybackStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCurrentSongId())) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPositionMs())) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getDurationMs())) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getVolume())) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getSpeed())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getBuffering())) + FfiConverterTypePlaybackDecodeState.INSTANCE.allocationSize_I7RO_PI(value.getDecode())) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getProgressPercent()));
    }
}
