/*
 * Maps Kotlin UShort values to and from the signed 16-bit short used across the foreign-function
 * boundary, and reads and writes them as 2-byte fields in a ByteBuffer. Untyped interface methods
 * cast or unbox, then hand off to typed *Value methods that keep the 16 bits unchanged. For
 * example, UShort 65535 is carried as the short -1.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import kotlin.UShort;

public final class FfiConverterUShort implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    private FfiConverterUShort() {
    }

    public long allocationSizeOf(short value) {
        // Fixed width: every value takes exactly 2 bytes.
        return 2L;
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSizeOf(UnsignedBoxes.unboxUShort((UShort) value));
    }

    @Override
    public Object lift(Object value) {
        // shortValue keeps only the low 16 bits of the Number. An Integer 65535 becomes the short
        // -1, then UShort 65535. A wider value such as 70000 wraps to 4464.
        return UnsignedBoxes.boxUShort(liftValue(((Number) value).shortValue()));
    }

    public short liftValue(short value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return UnsignedBoxes.boxUShort(liftValueFromRustBuffer(rbuf));
    }

    public short liftValueFromRustBuffer(RustBuffer.ByValue rbuf) {
        // Casts the interface default's result to UShort, so a buffer decoded to another type
        // throws ClassCastException.
        return UnsignedBoxes.unboxUShort((UShort) FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public Object lower(Object value) {
        return lowerValue(UnsignedBoxes.unboxUShort((UShort) value));
    }

    public Short lowerValue(short value) {
        return Short.valueOf(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerValueIntoRustBuffer(UnsignedBoxes.unboxUShort((UShort) value));
    }

    public RustBuffer.ByValue lowerValueIntoRustBuffer(short value) {
        // Boxes again because the interface default takes Object.
        return FfiConverter.super.lowerIntoRustBuffer(UnsignedBoxes.boxUShort(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        return UnsignedBoxes.boxUShort(readValue(buf));
    }

    public short readValue(ByteBuffer buf) {
        // Throws NullPointerException at once on a null buffer. getShort advances the position by
        // 2 and throws BufferUnderflowException if fewer than 2 bytes remain.
        buf.getClass();
        return liftValue(buf.getShort());
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        writeValue(UnsignedBoxes.unboxUShort((UShort) value), buf);
    }

    public void writeValue(short value, ByteBuffer buf) {
        buf.getClass();
        // Throws BufferOverflowException if fewer than 2 bytes of space remain.
        buf.putShort(value);
    }
}
