/*
 * Encodes TransferStatus constants as a 4-byte int equal to the ordinal plus one, and decodes them
 * by indexing values() with that number minus one. The encoding depends on the declaration order
 * of the enum, so adding a constant anywhere but at the end shifts the numbers of those after it.
 * One stateless INSTANCE is shared by all callers.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeTransferStatus implements FfiConverterRustBuffer<TransferStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTransferStatus INSTANCE = new FfiConverterTypeTransferStatus();

    private FfiConverterTypeTransferStatus() {
    }

    @Override
    public TransferStatus lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public TransferStatus liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(TransferStatus value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TransferStatus value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public TransferStatus read(ByteBuffer buf) {
        // getInt needs four remaining bytes. A shorter buffer throws BufferUnderflowException,
        // which this catch does not handle, so it reaches the caller unchanged.
        try {
            // Variants travel as 1-based indices
            return TransferStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An unknown value is logged and thrown as a RuntimeException, so callers never
            // receive null.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(TransferStatus value) {
        // Every constant takes the same 4 bytes, the width of the int that write puts.
        return 4L;
    }

    @Override
    public void write(TransferStatus value, ByteBuffer buf) {
        // For example, the first constant, ordinal 0, is written as 1, which read turns back into
        // index 0.
        buf.putInt(value.ordinal() + 1);
    }
}
