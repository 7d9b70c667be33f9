package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypePlaybackPreparationStage implements FfiConverterRustBuffer<PlaybackPreparationStage> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackPreparationStage INSTANCE = new FfiConverterTypePlaybackPreparationStage();

    private FfiConverterTypePlaybackPreparationStage() {
    }

    /**
     * Reads a 1-based ordinal, so 1 maps to the first declared stage. Callers must expect a
     * RuntimeException (logged first), never null, when the int is 0 or past the last constant.
     */
    @Override
    public PlaybackPreparationStage read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf);
        try {
            // Enum variants are encoded as 1-based ordinals
            return PlaybackPreparationStage.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(PlaybackPreparationStage value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value);
        java.util.Objects.requireNonNull(buf);
        // Adding one keeps the encoding 1-based to match read. Constant order must not change.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackPreparationStage value) {
        java.util.Objects.requireNonNull(value);
        return 4L;
    }
}
