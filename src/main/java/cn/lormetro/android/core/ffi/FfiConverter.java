/*
 * Declares the per-type conversion contract, plus two default helpers that build a whole native
 * RustBuffer from write or turn one back through read.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Moves one type across the native boundary: lift/lower for top-level values, read/write for
 * values nested in a RustBuffer. allocationSize must equal the bytes write produces.
 */
public interface FfiConverter<KotlinType, FfiType> {
    KotlinType lift(FfiType value);

    FfiType lower(KotlinType value);

    KotlinType read(ByteBuffer buf);

    long allocationSize_I7RO_PI(KotlinType value);

    void write(KotlinType value, ByteBuffer buf);

    default RustBuffer.ByValue lowerIntoRustBuffer(KotlinType value) {
        RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app(allocationSize_I7RO_PI(value));
        try {
            // Writes start at position zero of a big-endian view over the allocated capacity.
            ByteBuffer bbuf = rbuf.data.getByteBuffer(0L, rbuf.capacity).order(ByteOrder.BIG_ENDIAN);
            write(value, bbuf);
            // len records the bytes actually written, not the capacity.
            rbuf.writeField("len", (long) bbuf.position());
            return rbuf;
        } catch (Throwable e) {
            // The buffer is freed before rethrowing so a failed write does not leak it.
            RustBuffer.Companion.free$app(rbuf);
            throw e;
        }
    }

    default KotlinType liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        ByteBuffer byteBuf = rbuf.asByteBuffer();
        try {
            KotlinType item = read(byteBuf);
            // Leftover bytes mean read did not consume the whole encoding.
            if (byteBuf.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return item;
        } finally {
            // The buffer is freed whether read succeeds or throws, so the caller must not use rbuf
            // afterwards.
            RustBuffer.Companion.free$app(rbuf);
        }
    }
}
