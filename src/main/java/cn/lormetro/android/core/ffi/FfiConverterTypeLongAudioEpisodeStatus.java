/*
 * Encodes each LongAudioEpisodeStatus constant as a 4-byte int equal to its ordinal plus one, and
 * decodes it by the reverse shift. Write and read both depend on the constants keeping the same
 * order on each side.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeLongAudioEpisodeStatus implements FfiConverterRustBuffer<LongAudioEpisodeStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLongAudioEpisodeStatus INSTANCE = new FfiConverterTypeLongAudioEpisodeStatus();

    private FfiConverterTypeLongAudioEpisodeStatus() {}

    @Override
    public LongAudioEpisodeStatus lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LongAudioEpisodeStatus liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LongAudioEpisodeStatus read(ByteBuffer lByteBuffer) {
        try {
            // A wire 1 means the first constant. A tag of 0, or one above the constant count, is
            // logged and thrown as a RuntimeException instead of yielding null.
            return LongAudioEpisodeStatus.values()[lByteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The log call runs before the throw, so the exception for the bad tag is recorded
            // with its stack trace.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(LongAudioEpisodeStatus lClValue, ByteBuffer lByteBuffer) {
        // With three constants, for instance, the tags written would be 1, 2 and 3, and read maps
        // 3 back to values()[2].
        lByteBuffer.putInt(lClValue.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(LongAudioEpisodeStatus lClValue) {
        // The size is fixed because write emits exactly one int for every constant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(LongAudioEpisodeStatus lClValue) {
        return FfiConverterRustBuffer.super.lower(lClValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LongAudioEpisodeStatus lClValue) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(lClValue);
    }
}
