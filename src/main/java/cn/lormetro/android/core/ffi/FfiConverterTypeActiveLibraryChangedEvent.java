/*
 * Serializes ActiveLibraryChangedEvent as three length-prefixed UTF-8 strings: server ID, library
 * ID and a timestamp carried as text. read, write and allocationSize_I7RO_PI visit them in that
 * one order and must be kept in step.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeActiveLibraryChangedEvent implements FfiConverterRustBuffer<ActiveLibraryChangedEvent> {
    public static final FfiConverterTypeActiveLibraryChangedEvent INSTANCE = new FfiConverterTypeActiveLibraryChangedEvent();
    public static final int $stable = 0;

    private FfiConverterTypeActiveLibraryChangedEvent() {
    }

    @Override
    public ActiveLibraryChangedEvent lift(RustBuffer.ByValue byReference) {
        return FfiConverterRustBuffer.super.lift(byReference);
    }

    @Override
    public ActiveLibraryChangedEvent liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ActiveLibraryChangedEvent read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the strings are taken from the buffer in the
        // order write puts them. All three are strings, so a wrong order still decodes but swaps
        // the values.
        return new ActiveLibraryChangedEvent(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(ActiveLibraryChangedEvent value) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Even three empty strings reserve 4 + 4 + 4 = 12 bytes for their length prefixes.
        return ffiConverterString.allocationSize_I7RO_PI(value.getServerId()) + ffiConverterString.allocationSize_I7RO_PI(value.getLibraryId()) + ffiConverterString.allocationSize_I7RO_PI(value.getTimestamp());
    }

    @Override
    public void write(ActiveLibraryChangedEvent value, ByteBuffer buf) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(value.getServerId(), buf);
        ffiConverterString.write(value.getLibraryId(), buf);
        ffiConverterString.write(value.getTimestamp(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(ActiveLibraryChangedEvent value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ActiveLibraryChangedEvent value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
