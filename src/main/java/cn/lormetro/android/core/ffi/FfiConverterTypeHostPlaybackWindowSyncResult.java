/*
 * Converts a HostPlaybackWindowSyncResult to and from a ByteBuffer as a
 * PlaybackControlCenterSnapshot followed by a value handled by
 * FfiConverterOptionalTypeHostPlaybackWindow. Both parts are delegated to their shared converters,
 * so this class only fixes their order and sums their sizes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeHostPlaybackWindowSyncResult implements FfiConverterRustBuffer<HostPlaybackWindowSyncResult> {
    @NotNull
    public static final FfiConverterTypeHostPlaybackWindowSyncResult INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeHostPlaybackWindowSyncResult() {
    }

    static {
        FfiConverterTypeHostPlaybackWindowSyncResult converter = new FfiConverterTypeHostPlaybackWindowSyncResult();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public HostPlaybackWindowSyncResult lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public HostPlaybackWindowSyncResult liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public HostPlaybackWindowSyncResult read(@NotNull ByteBuffer buf) {
        // The snapshot is read first and the window second, left to right, which matches the order
        // write uses.
        return new HostPlaybackWindowSyncResult(FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.read(buf), FfiConverterOptionalTypeHostPlaybackWindow.INSTANCE.read(buf));
    }

    @Override
    public void write(@NotNull HostPlaybackWindowSyncResult value, @NotNull ByteBuffer buf) {
        FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.write(value.getSnapshot(), buf);
        // The window is written through the optional window converter, so whatever getWindow
        // returns is encoded according to that converter's rules. It always comes after the
        // snapshot.
        FfiConverterOptionalTypeHostPlaybackWindow.INSTANCE.write(value.getWindow(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull HostPlaybackWindowSyncResult value) {
        // The size is the snapshot's reported size plus the optional window's. Both must describe
        // the same values write emits, or the count will not match the bytes produced.
        return FfiConverterTypePlaybackControlCenterSnapshot.INSTANCE.allocationSize_I7RO_PI(value.getSnapshot()) + FfiConverterOptionalTypeHostPlaybackWindow.INSTANCE.allocationSize_I7RO_PI(value.getWindow());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull HostPlaybackWindowSyncResult value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull HostPlaybackWindowSyncResult value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
