/*
 * Maps ClientLogCategory constants to and from a four-byte int: write stores the ordinal plus one,
 * and read subtracts one and indexes values(). An out-of-range int is reported through ErrorLog
 * and then rethrown as a RuntimeException, so a bad value never turns into a wrong constant.
 * Lifting and lowering whole buffers go through FfiConverterRustBuffer's default methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeClientLogCategory implements FfiConverterRustBuffer<ClientLogCategory> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypeClientLogCategory INSTANCE = new FfiConverterTypeClientLogCategory();

    private FfiConverterTypeClientLogCategory() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull ClientLogCategory value) {
        value.getClass();
        // Fixed at four bytes, which matches the single putInt in write.
        return 4L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull ClientLogCategory clientLogCategory) {
        return FfiConverterRustBuffer.super.lower(clientLogCategory);
    }

    @Override
    @NotNull
    public ClientLogCategory lift(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    @NotNull
    public ClientLogCategory liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public ClientLogCategory read(@NotNull ByteBuffer buf) {
        buf.getClass();
        try {
            // Enum values are encoded 1-based on the wire
            return ClientLogCategory.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // For example, a wire value of 0 gives index -1, and a value above the constant count
            // indexes past the end. Both throw ArrayIndexOutOfBoundsException, which this catch
            // handles.
            ErrorLog.reportError("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull ClientLogCategory clientLogCategory) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(clientLogCategory);
    }

    @Override
    public void write(@NotNull ClientLogCategory value, @NotNull ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        // The first constant, ordinal 0, goes on the wire as 1, and read maps 1 back to index 0.
        buf.putInt(value.ordinal() + 1);
    }
}
