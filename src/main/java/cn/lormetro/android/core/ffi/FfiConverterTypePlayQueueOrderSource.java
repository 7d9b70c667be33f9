package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * The wire value depends on constant position, so reordering or inserting PlayQueueOrderSource
 * constants changes what each stored number means.
 */
public final class FfiConverterTypePlayQueueOrderSource implements FfiConverterRustBuffer<PlayQueueOrderSource> {
    public static final int $stable = 0;
    public static final FfiConverterTypePlayQueueOrderSource INSTANCE = new FfiConverterTypePlayQueueOrderSource();

    private FfiConverterTypePlayQueueOrderSource() {
    }

    @Override
    public PlayQueueOrderSource lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public PlayQueueOrderSource liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    // Enum variants are encoded as 1-based ordinals.
    @Override
    public PlayQueueOrderSource read(ByteBuffer buf) {
        // A 0 maps to index -1, and a value past the last constant overruns the array. Both are
        // reported and thrown as a RuntimeException after the four bytes are consumed.
        try {
            return PlayQueueOrderSource.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.report("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(PlayQueueOrderSource value, ByteBuffer buf) {
        // For example, the first constant (ordinal 0) is written as 1 and read back as
        // values()[0]. A null value throws NullPointerException.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(PlayQueueOrderSource value) {
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(PlayQueueOrderSource value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(PlayQueueOrderSource value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
