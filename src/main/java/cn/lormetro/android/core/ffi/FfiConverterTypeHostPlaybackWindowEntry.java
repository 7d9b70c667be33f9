/*
 * Converts a single HostPlaybackWindowEntry to and from a ByteBuffer as a queue item id string, a
 * queue index integer and a launch context, in that order. Each field goes through its own shared
 * converter, and the launch context's layout comes entirely from
 * FfiConverterTypePlaybackLaunchContext. Read, write and allocationSize_I7RO_PI must keep the same
 * three fields in the same order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeHostPlaybackWindowEntry implements FfiConverterRustBuffer<HostPlaybackWindowEntry> {
    @NotNull
    public static final FfiConverterTypeHostPlaybackWindowEntry INSTANCE;
    public static final int $stable = 0;

    private FfiConverterTypeHostPlaybackWindowEntry() {
    }

    static {
        FfiConverterTypeHostPlaybackWindowEntry converter = new FfiConverterTypeHostPlaybackWindowEntry();
        INSTANCE = converter;
    }

    @Override
    @NotNull
    public HostPlaybackWindowEntry lift(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    @NotNull
    public HostPlaybackWindowEntry liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    @NotNull
    public HostPlaybackWindowEntry read(@NotNull ByteBuffer buf) {
        // Arguments are evaluated left to right, so the string, then the integer, then the launch
        // context are pulled from buf in the order write produced them.
        return new HostPlaybackWindowEntry(FfiConverterString.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterTypePlaybackLaunchContext.INSTANCE.read(buf));
    }

    @Override
    public void write(@NotNull HostPlaybackWindowEntry value, @NotNull ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getQueueItemId(), buf);
        FfiConverterInt.INSTANCE.write(value.getQueueIndex(), buf);
        // The launch context is written last. Any change to its own encoding therefore only shifts
        // bytes after this entry, not the id or index.
        FfiConverterTypePlaybackLaunchContext.INSTANCE.write(value.getLaunchContext(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull HostPlaybackWindowEntry value) {
        // Adds the string size, the integer size from allocationSize_I7RO_PI_2, and whatever the
        // launch context converter reports. The total varies with the id's length and the
        // context's contents.
        return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getQueueItemId()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getQueueIndex())) + FfiConverterTypePlaybackLaunchContext.INSTANCE.allocationSize_I7RO_PI(value.getLaunchContext());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull HostPlaybackWindowEntry value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull HostPlaybackWindowEntry value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
