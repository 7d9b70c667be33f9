/*
 * Translates LongAudioContentType constants to 4-byte integer tags (ordinal plus one) and back.
 * The allocation size is a fixed 4 bytes, matching the one putInt in write.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeLongAudioContentType implements FfiConverterRustBuffer<LongAudioContentType> {
    public static final int $stable = 0;
    public static final FfiConverterTypeLongAudioContentType INSTANCE = new FfiConverterTypeLongAudioContentType();

    private FfiConverterTypeLongAudioContentType() {}

    @Override
    public LongAudioContentType lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public LongAudioContentType liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public LongAudioContentType read(ByteBuffer lByteBuffer) {
        try {
            // The tag is 1-based, so subtract 1 to index values(). An out-of-range tag is logged
            // and thrown as a RuntimeException. A buffer with fewer than 4 bytes left throws,
            // because only IndexOutOfBoundsException is caught.
            return LongAudioContentType.values()[lByteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // ErrorLog receives the IndexOutOfBoundsException before it becomes the cause of the
            // RuntimeException, so the failure is recorded even if a caller catches the rethrow.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(LongAudioContentType lClValue, ByteBuffer lByteBuffer) {
        // Example: ordinal 0 is written as 1 and ordinal 3 as 4. Inserting a constant in the
        // middle of the enum shifts every tag after it, so both sides of the boundary must list
        // the constants in the same order.
        lByteBuffer.putInt(lClValue.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(LongAudioContentType lClValue) {
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(LongAudioContentType lClValue) {
        return FfiConverterRustBuffer.super.lower(lClValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(LongAudioContentType lClValue) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(lClValue);
    }
}
