/*
 * Encodes a BatchFavoriteResult as three ints, total, succeeded and failed, in that order, each
 * handled by FfiConverterInt. The size is the sum of the three int sizes, write appends them, and
 * read pulls them back in the same order into a new object. lower, lift and their RustBuffer
 * variants delegate to FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeBatchFavoriteResult implements FfiConverterRustBuffer<BatchFavoriteResult> {
    public static final int $stable = 0;

    @NotNull
    public static final FfiConverterTypeBatchFavoriteResult INSTANCE = new FfiConverterTypeBatchFavoriteResult();

    private FfiConverterTypeBatchFavoriteResult() {
    }

    @Override
    public long allocationSize_I7RO_PI(@NotNull BatchFavoriteResult value) {
        value.getClass();
        return FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTotal()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getSucceeded()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getFailed());
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lower(@NotNull BatchFavoriteResult batchFavoriteResult) {
        return FfiConverterRustBuffer.super.lower(batchFavoriteResult);
    }

    @Override
    @NotNull
    public BatchFavoriteResult lift(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    @NotNull
    public BatchFavoriteResult liftFromRustBuffer(@NotNull RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    @NotNull
    public BatchFavoriteResult read(@NotNull ByteBuffer buf) {
        buf.getClass();
        // The three reads run left to right as Java evaluates arguments, which matches the total,
        // succeeded, failed order used in write.
        return new BatchFavoriteResult(FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf));
    }

    @Override
    @NotNull
    public RustBuffer.ByValue lowerIntoRustBuffer(@NotNull BatchFavoriteResult batchFavoriteResult) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(batchFavoriteResult);
    }

    @Override
    public void write(@NotNull BatchFavoriteResult value, @NotNull ByteBuffer buf) {
        // Both getClass calls reject a null value or a null buffer with NullPointerException
        // before anything is written to the buffer.
        value.getClass();
        buf.getClass();
        FfiConverterInt.INSTANCE.write(value.getTotal(), buf);
        FfiConverterInt.INSTANCE.write(value.getSucceeded(), buf);
        FfiConverterInt.INSTANCE.write(value.getFailed(), buf);
    }
}
