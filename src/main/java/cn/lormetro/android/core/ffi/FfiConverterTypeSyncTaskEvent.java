/*
 * Serializes a SyncTaskEvent as its snapshot followed by its timestamp string, handing each field
 * to FfiConverterTypeSyncTaskSnapshot and FfiConverterString. The buffer carries no field markers,
 * so read must consume fields in exactly the order write produced them. allocationSize_I7RO_PI
 * adds the two field sizes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSyncTaskEvent implements FfiConverterRustBuffer<SyncTaskEvent> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSyncTaskEvent INSTANCE = new FfiConverterTypeSyncTaskEvent();

    private FfiConverterTypeSyncTaskEvent() {
    }

    @Override
    public SyncTaskEvent lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public RustBuffer.ByValue lower(SyncTaskEvent value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public SyncTaskEvent read(ByteBuffer buf) {
        // Java evaluates arguments left to right, so the snapshot is read before the timestamp,
        // which matches the order used by write.
        return new SyncTaskEvent(FfiConverterTypeSyncTaskSnapshot.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(SyncTaskEvent value, ByteBuffer buf) {
        // Swapping these two calls would misalign the buffer for read, which expects the snapshot
        // first.
        FfiConverterTypeSyncTaskSnapshot.INSTANCE.write(value.getSnapshot(), buf);
        FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(SyncTaskEvent value) {
        // Addition is order-free, so listing the timestamp first here does not affect the result.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp()) + FfiConverterTypeSyncTaskSnapshot.INSTANCE.allocationSize_I7RO_PI(value.getSnapshot());
    }

    @Override
    public SyncTaskEvent liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SyncTaskEvent syncTaskEvent) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(syncTaskEvent);
    }
}
