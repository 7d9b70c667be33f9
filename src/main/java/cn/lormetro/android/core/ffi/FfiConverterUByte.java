/*
 * Moves unsigned bytes between the boxed UByte form and a plain one-byte value. Each Object method
 * unboxes or boxes through UnsignedBoxes and calls a typed byte method that does the work, so no
 * bits change on the way. read and write use a single byte, and allocationSize_I7RO_PI is 1 for
 * any value.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import kotlin.UByte;

/**
 * Unsigned bytes are kept in a signed Java byte inside UByte. The bits pass unchanged, so 255
 * appears as -1.
 */
public final class FfiConverterUByte implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    private FfiConverterUByte() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        // A value that is not a UByte fails the cast with ClassCastException.
        return allocationSize_qRK8ubM(UnsignedBoxes.unboxUByte((UByte) obj));
    }

    public long allocationSize_qRK8ubM(byte value) {
        // Always 1 byte, matching the single put in write.
        return 1;
    }

    @Override
    public Object lift(Object obj) {
        // byteValue() keeps only the low 8 bits; for example an Integer 200 becomes byte -56,
        // which UByte reads back as 200.
        byte lifted = lift_Wa3L5BU(((Number) obj).byteValue());
        return UnsignedBoxes.boxUByte(lifted);
    }

    public byte lift_Wa3L5BU(byte value) {
        // Identity: the bits already are the unsigned value, so nothing is adjusted.
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        byte lifted = liftFromRustBuffer_Wa3L5BU(rbuf);
        return UnsignedBoxes.boxUByte(lifted);
    }

    public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue rbuf) {
        // The untyped path returns a UByte, which is unwrapped here to a plain byte.
        return UnsignedBoxes.unboxUByte((UByte) FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public Object lower(Object obj) {
        return lower_7apg3OU(UnsignedBoxes.unboxUByte((UByte) obj));
    }

    public Byte lower_7apg3OU(byte value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer_7apg3OU(UnsignedBoxes.unboxUByte((UByte) obj));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
        // The value is boxed back into a UByte because the default lowerIntoRustBuffer is passed
        // the boxed form.
        return FfiConverter.super.lowerIntoRustBuffer(UnsignedBoxes.boxUByte(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        byte read = read_Wa3L5BU(buf);
        return UnsignedBoxes.boxUByte(read);
    }

    public byte read_Wa3L5BU(ByteBuffer buf) {
        buf.getClass();
        // Reads exactly one byte and advances the buffer's position by one.
        return lift_Wa3L5BU(buf.get());
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write_0ky7B_Q(UnsignedBoxes.unboxUByte((UByte) obj), buf);
    }

    public void write_0ky7B_Q(byte value, ByteBuffer buf) {
        buf.getClass();
        // A null buf throws NullPointerException above; otherwise the one byte is written as is.
        buf.put(value);
    }
}
