/*
 * Serializes ActiveServerChangedEvent as an optional server ID, an optional previous server ID and
 * a required timestamp string, in that order. read, write and allocationSize_I7RO_PI share that
 * order, and lifting and lowering are left to the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeActiveServerChangedEvent implements FfiConverterRustBuffer<ActiveServerChangedEvent> {
    public static final FfiConverterTypeActiveServerChangedEvent INSTANCE = new FfiConverterTypeActiveServerChangedEvent();
    public static final int $stable = 0;

    private FfiConverterTypeActiveServerChangedEvent() {
    }

    @Override
    public ActiveServerChangedEvent lift(RustBuffer.ByValue byReference) {
        return FfiConverterRustBuffer.super.lift(byReference);
    }

    @Override
    public ActiveServerChangedEvent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ActiveServerChangedEvent read(ByteBuffer buf) {
        // The two optional fields come first and are read in left-to-right argument order, so the
        // timestamp is always the last field in the buffer.
        return new ActiveServerChangedEvent(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(ActiveServerChangedEvent value) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        // The timestamp is sized with the plain string converter at three bytes per char plus
        // four, while the two IDs use the optional converter.
        return ffiConverterOptionalString.allocationSize_I7RO_PI(value.getServerId()) + ffiConverterOptionalString.allocationSize_I7RO_PI(value.getPreviousServerId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
    }

    @Override
    public void write(ActiveServerChangedEvent value, ByteBuffer buf) {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        ffiConverterOptionalString.write(value.getServerId(), buf);
        ffiConverterOptionalString.write(value.getPreviousServerId(), buf);
        // The timestamp goes through the non-optional converter, so a null timestamp would throw
        // NullPointerException when FfiConverterString.toUtf8 wraps it.
        FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(ActiveServerChangedEvent value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ActiveServerChangedEvent value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
