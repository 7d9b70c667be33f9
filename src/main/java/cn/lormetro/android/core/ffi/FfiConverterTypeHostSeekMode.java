/*
 * Converts HostSeekMode enum constants to and from a 4-byte integer holding the ordinal plus one.
 * read maps the integer back through values(), write stores ordinal plus one, and
 * allocationSize_I7RO_PI is constant. The remaining methods only defer to the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeHostSeekMode implements FfiConverterRustBuffer<HostSeekMode> {
    @NotNull
    public static final FfiConverterTypeHostSeekMode INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeHostSeekMode() {
    }

    static {
        FfiConverterTypeHostSeekMode converter = new FfiConverterTypeHostSeekMode();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public HostSeekMode lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public HostSeekMode liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public HostSeekMode read(@NotNull ByteBuffer buf) {
        // An integer outside 1 to the constant count gives an out-of-range index into values().
        // That is caught, reported through ErrorLog and rethrown as a RuntimeException. A buffer
        // with fewer than four remaining bytes fails in getInt before this catch applies.
        try {
            // Enum values are encoded 1-based on the Rust side
            return HostSeekMode.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            String message = "invalid enum value, something is very wrong!!";
            ErrorLog.report(message, e);
            throw new RuntimeException(message, e);
        }
    }

    @Override
    public void write(@NotNull HostSeekMode value, @NotNull ByteBuffer buf) {
        // Ordinal 0 is written as 1, which is why read subtracts one. The order of the constants
        // defines the encoding.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull HostSeekMode value) {
        return 4L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull HostSeekMode value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull HostSeekMode value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
