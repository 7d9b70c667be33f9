/*
 * Maps TransferAudioQuality constants to 4-byte integers and back, writing the ordinal plus one
 * and reading by subtracting one. Because the mapping follows declaration order, inserting or
 * reordering constants changes the encoded number of each later constant. The shared INSTANCE
 * holds no state.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeTransferAudioQuality implements FfiConverterRustBuffer<TransferAudioQuality> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTransferAudioQuality INSTANCE = new FfiConverterTypeTransferAudioQuality();

    private FfiConverterTypeTransferAudioQuality() {
    }

    @Override
    public TransferAudioQuality lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public TransferAudioQuality liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(TransferAudioQuality value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TransferAudioQuality value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public TransferAudioQuality read(ByteBuffer buf) {
        // A 0 read from the buffer gives index -1, and a number above values().length gives an
        // index past the end. Both raise ArrayIndexOutOfBoundsException, which the catch below
        // handles as an IndexOutOfBoundsException.
        try {
            // Variants travel as 1-based indices
            return TransferAudioQuality.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An unknown value is logged and thrown as a RuntimeException, not returned as null.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(TransferAudioQuality value) {
        // This is a constant 4 bytes, matching the single putInt in write, whichever constant is
        // passed.
        return 4L;
    }

    @Override
    public void write(TransferAudioQuality value, ByteBuffer buf) {
        // For example, the third constant has ordinal 2, so 3 is written, and read maps it back
        // through values()[3 - 1].
        buf.putInt(value.ordinal() + 1);
    }
}
