/*
 * Converts a HostPlaybackWindow to and from a ByteBuffer as two consecutive fields. The entries
 * are encoded first, through FfiConverterSequenceTypeHostPlaybackWindowEntry, followed by a
 * current index through FfiConverterInt. Read, write and allocationSize_I7RO_PI name these fields
 * in the same order, which is what makes a written window read back intact.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeHostPlaybackWindow implements FfiConverterRustBuffer<HostPlaybackWindow> {
    @NotNull
    public static final FfiConverterTypeHostPlaybackWindow INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeHostPlaybackWindow() {
    }

    static {
        FfiConverterTypeHostPlaybackWindow converter = new FfiConverterTypeHostPlaybackWindow();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public HostPlaybackWindow lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public HostPlaybackWindow liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public HostPlaybackWindow read(@NotNull ByteBuffer buf) {
        // The entries are read before the index because Java evaluates arguments left to right.
        // That matches the order in write, where the whole entry sequence precedes the integer.
        return new HostPlaybackWindow(FfiConverterSequenceTypeHostPlaybackWindowEntry.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf));
    }

    @Override
    public void write(@NotNull HostPlaybackWindow value, @NotNull ByteBuffer buf) {
        FfiConverterSequenceTypeHostPlaybackWindowEntry.INSTANCE.write(value.getEntries(), buf);
        FfiConverterInt.INSTANCE.write(value.getCurrentIndex(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull HostPlaybackWindow value) {
        // The size grows with the number and content of entries. The integer part is taken from
        // allocationSize_I7RO_PI_2 on FfiConverterInt rather than allocationSize_I7RO_PI.
        return FfiConverterSequenceTypeHostPlaybackWindowEntry.INSTANCE.allocationSize_I7RO_PI(value.getEntries()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getCurrentIndex());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull HostPlaybackWindow value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull HostPlaybackWindow value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
