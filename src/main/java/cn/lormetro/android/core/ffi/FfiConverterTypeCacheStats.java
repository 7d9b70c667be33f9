/*
 * Encodes CacheStats as two longs, total size in bytes and then file count, each through
 * FfiConverterLong. The size is the sum of the two long sizes, write appends the longs in that
 * order, and read takes them back in the same order into a new CacheStats. The lift and lower
 * methods delegate to FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeCacheStats implements FfiConverterRustBuffer<CacheStats> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypeCacheStats INSTANCE = new FfiConverterTypeCacheStats();

    private FfiConverterTypeCacheStats() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull CacheStats value) {
        value.getClass();
        return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTotalSizeBytes()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getFileCount());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull CacheStats cacheStats) {
        return FfiConverterRustBuffer.super.lower(cacheStats);
    }

    @Override
    @NotNull
    public CacheStats lift(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    @NotNull
    public CacheStats liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public CacheStats read(@NotNull ByteBuffer buf) {
        buf.getClass();
        // The two reads run left to right, so the first long becomes the total size and the second
        // the file count. Swapping the write calls would silently swap these values.
        return new CacheStats(FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf));
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull CacheStats cacheStats) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(cacheStats);
    }

    @Override
    public void write(@NotNull CacheStats value, @NotNull ByteBuffer buf) {
        // A null value or a null buffer throws NullPointerException here before either long is
        // written.
        value.getClass();
        buf.getClass();
        FfiConverterLong.INSTANCE.write(value.getTotalSizeBytes(), buf);
        FfiConverterLong.INSTANCE.write(value.getFileCount(), buf);
    }
}
