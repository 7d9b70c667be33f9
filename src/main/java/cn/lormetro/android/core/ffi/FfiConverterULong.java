/*
 * Maps Kotlin ULong values to and from the signed 64-bit long used across the foreign-function
 * boundary, and reads and writes them as 8-byte fields in a ByteBuffer. Each untyped interface
 * method casts or unboxes its argument and hands off to a typed *Value method, so the 64 bits
 * never change. For example, ULong 2^64 - 1 is carried as the long -1 and is boxed back to 2^64 -
 * 1 on lift.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import kotlin.ULong;

public final class FfiConverterULong implements FfiConverter {
    public static final int $stable = 0;
    /**
     * Shared single instance; the private constructor means callers can only use this one.
     */
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    private FfiConverterULong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSizeOf(UnsignedBoxes.unboxULong((ULong) value));
    }

    public long allocationSizeOf(long value) {
        // Fixed width: every value takes exactly 8 bytes, whatever its magnitude.
        return 8L;
    }

    @Override
    public Object lift(Object value) {
        // Accepts any Number and keeps only its long bits, so a raw -1 lifts to ULong
        // 18446744073709551615.
        return UnsignedBoxes.boxULong(liftValue(((Number) value).longValue()));
    }

    public long liftValue(long value) {
        // Identity: the unsigned reading lives only in the ULong box, not in the bits.
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return UnsignedBoxes.boxULong(liftValueFromRustBuffer(rbuf));
    }

    public long liftValueFromRustBuffer(RustBuffer.ByValue rbuf) {
        // Casts the interface default's result to ULong, so a buffer decoded to another type
        // throws ClassCastException here.
        return UnsignedBoxes.unboxULong((ULong) FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public Object lower(Object value) {
        return lowerValue(UnsignedBoxes.unboxULong((ULong) value));
    }

    public Long lowerValue(long value) {
        return Long.valueOf(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerValueIntoRustBuffer(UnsignedBoxes.unboxULong((ULong) value));
    }

    public RustBuffer.ByValue lowerValueIntoRustBuffer(long value) {
        // Boxes again because the interface default takes Object.
        return FfiConverter.super.lowerIntoRustBuffer(UnsignedBoxes.boxULong(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return UnsignedBoxes.boxULong(readValue(buf));
    }

    public long readValue(ByteBuffer buf) {
        // Throws NullPointerException at once on a null buffer. getLong uses the buffer's byte
        // order, advances the position by 8 and throws BufferUnderflowException if fewer than 8
        // bytes remain.
        buf.getClass();
        return liftValue(buf.getLong());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        writeValue(UnsignedBoxes.unboxULong((ULong) value), buf);
    }

    public void writeValue(long value, ByteBuffer buf) {
        buf.getClass();
        // Throws BufferOverflowException if fewer than 8 bytes of space remain.
        buf.putLong(value);
    }
}
