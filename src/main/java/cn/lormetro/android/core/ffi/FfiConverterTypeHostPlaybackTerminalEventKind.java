/*
 * Converts HostPlaybackTerminalEventKind enum constants to and from a 4-byte integer, storing each
 * one as its ordinal plus one. The terminal event converter calls read and write here for its kind
 * field, so this layout is embedded inside each encoded terminal event. The lift and lower
 * overrides add nothing beyond the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import unnamed.ErrorLog;

public final class FfiConverterTypeHostPlaybackTerminalEventKind implements FfiConverterRustBuffer<HostPlaybackTerminalEventKind> {
    @NotNull
    public static final FfiConverterTypeHostPlaybackTerminalEventKind INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeHostPlaybackTerminalEventKind() {
    }

    static {
        FfiConverterTypeHostPlaybackTerminalEventKind converter = new FfiConverterTypeHostPlaybackTerminalEventKind();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public HostPlaybackTerminalEventKind lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public HostPlaybackTerminalEventKind liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public HostPlaybackTerminalEventKind read(@NotNull ByteBuffer buf) {
        // Only values 1 through the constant count index a valid constant; 0 or anything larger
        // throws an index exception. That exception is reported through ErrorLog and rethrown as a
        // RuntimeException. Since this runs inside the terminal event read, such a failure aborts
        // decoding of the whole event.
        try {
            // Enum values are encoded 1-based on the Rust side
            return HostPlaybackTerminalEventKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            String message = "invalid enum value, something is very wrong!!";
            ErrorLog.report(message, e);
            throw new RuntimeException(message, e);
        }
    }

    @Override
    public void write(@NotNull HostPlaybackTerminalEventKind value, @NotNull ByteBuffer buf) {
        // With three constants, for example, the third (ordinal 2) is written as 3 and read back
        // as values()[2]. Constant order must stay aligned with the Rust side.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull HostPlaybackTerminalEventKind value) {
        // Fixed at four bytes, matching the single putInt in write, whatever the constant.
        return 4L;
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull HostPlaybackTerminalEventKind value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull HostPlaybackTerminalEventKind value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
