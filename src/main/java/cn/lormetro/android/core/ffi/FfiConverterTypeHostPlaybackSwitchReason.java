/*
 * Converts HostPlaybackSwitchReason enum constants to and from a 4-byte integer in a ByteBuffer.
 * Each constant is stored as its ordinal plus one. One shared instance is reached through
 * INSTANCE. The lift and lower overrides only defer to the interface defaults, so the byte layout
 * is defined entirely by read, write and allocationSize_I7RO_PI.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeHostPlaybackSwitchReason implements FfiConverterRustBuffer<HostPlaybackSwitchReason> {
    @NotNull
    public static final FfiConverterTypeHostPlaybackSwitchReason INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeHostPlaybackSwitchReason() {
    }

    static {
        FfiConverterTypeHostPlaybackSwitchReason converter = new FfiConverterTypeHostPlaybackSwitchReason();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public HostPlaybackSwitchReason lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public HostPlaybackSwitchReason liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public HostPlaybackSwitchReason read(@NotNull ByteBuffer buf) {
        // A stored 0, a negative number, or a number above the constant count indexes outside
        // values(). That case is caught here, reported through ErrorLog and rethrown as a
        // RuntimeException. A buffer with fewer than four bytes left fails inside getInt instead,
        // and that exception does not reach this catch.
        try {
            // Enum values are encoded 1-based on the Rust side
            return HostPlaybackSwitchReason.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            String message = "invalid enum value, something is very wrong!!";
            ErrorLog.report(message, e);
            throw new RuntimeException(message, e);
        }
    }

    @Override
    public void write(@NotNull HostPlaybackSwitchReason value, @NotNull ByteBuffer buf) {
        // The first constant (ordinal 0) is written as 1, which mirrors the minus one in read.
        // Reordering or inserting constants therefore changes the number written for every
        // constant after that point.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull HostPlaybackSwitchReason value) {
        return 4L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull HostPlaybackSwitchReason value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull HostPlaybackSwitchReason value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
