/*
 * Serializes a PlaybackPreparationEvent into a ByteBuffer field by field and rebuilds it from one,
 * through the shared INSTANCE singleton. read and write walk the same four fields in the same
 * order: task id, stage, loaded count and target count. Each field is delegated to that field's
 * own converter. allocationSize_I7RO_PI adds up the per-field sizes for the same four fields.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackPreparationEvent implements FfiConverterRustBuffer<PlaybackPreparationEvent> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlaybackPreparationEvent INSTANCE = new FfiConverterTypePlaybackPreparationEvent();

    private FfiConverterTypePlaybackPreparationEvent() {
    }

    @Override
    public PlaybackPreparationEvent read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf);
        // Arguments are evaluated left to right, so each read takes the next field from buf in the
        // order write put it there. Swapping two of these lines would misread the bytes.
        return new PlaybackPreparationEvent(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterTypePlaybackPreparationStage.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                FfiConverterOptionalULong.INSTANCE.read(buf),
                null);
    }

    @Override
    public void write(PlaybackPreparationEvent value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value);
        java.util.Objects.requireNonNull(buf);
        FfiConverterString.INSTANCE.write(value.getTaskId(), buf);
        FfiConverterTypePlaybackPreparationStage.INSTANCE.write(value.getStage(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getLoadedCount_6VbMDqA(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getTargetCount_6VbMDqA(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(PlaybackPreparationEvent value) {
        java.util.Objects.requireNonNull(value);
        return (((FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTaskId()) + FfiConverterTypePlaybackPreparationStage.INSTANCE.allocationSize_I7RO_PI(value.getStage())) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getLoadedCount_6VbMDqA())) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getTargetCount_6VbMDqA()));
    }
}
