/*
 * Moves unsigned 32-bit values between the boxed UInt form and a plain int. Each Object method
 * unboxes or boxes through UnsignedBoxes and hands off to a typed int method, so the bits pass
 * through unchanged in both directions. read and write use one 4-byte int in the buffer's byte
 * order, and allocationSize_I7RO_PI is 4 for every value.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import kotlin.UInt;

/**
 * Unsigned 32-bit values are kept in a signed Java int inside UInt. The bits pass unchanged, so
 * 4294967295 appears as -1.
 */
public final class FfiConverterUInt implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    private FfiConverterUInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        // A value that is not a UInt fails the cast with ClassCastException.
        return allocationSize_j8A87jM(UnsignedBoxes.unboxUInt((UInt) obj));
    }

    public long allocationSize_j8A87jM(int value) {
        // Always 4 bytes, matching the putInt in write.
        return 4;
    }

    @Override
    public Object lift(Object obj) {
        // intValue() keeps the low 32 bits; for example a Long 4294967295 becomes int -1, which
        // UInt reads back as 4294967295.
        int lifted = lift_OGnWXxg(((Number) obj).intValue());
        return UnsignedBoxes.boxUInt(lifted);
    }

    public int lift_OGnWXxg(int value) {
        // Identity: the signed int already carries the unsigned bits.
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        int lifted = liftFromRustBuffer_OGnWXxg(rbuf);
        return UnsignedBoxes.boxUInt(lifted);
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue rbuf) {
        // The untyped path returns a UInt, which is unwrapped here to a plain int.
        return UnsignedBoxes.unboxUInt((UInt) FfiConverter.super.liftFromRustBuffer(rbuf));
    }

    @Override
    public Object lower(Object obj) {
        return lower_WZ4Q5Ns(UnsignedBoxes.unboxUInt((UInt) obj));
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer_WZ4Q5Ns(UnsignedBoxes.unboxUInt((UInt) obj));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        // Reboxed into a UInt because the default lowerIntoRustBuffer is passed the boxed form.
        return FfiConverter.super.lowerIntoRustBuffer(UnsignedBoxes.boxUInt(value));
    }

    @Override
    public Object read(ByteBuffer buf) {
        int read = read_OGnWXxg(buf);
        return UnsignedBoxes.boxUInt(read);
    }

    public int read_OGnWXxg(ByteBuffer buf) {
        buf.getClass();
        // Reads four bytes and advances the buffer's position by four.
        return lift_OGnWXxg(buf.getInt());
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write_qim9Vi0(UnsignedBoxes.unboxUInt((UInt) obj), buf);
    }

    public void write_qim9Vi0(int value, ByteBuffer buf) {
        buf.getClass();
        // A null buf fails above with NullPointerException; otherwise the int is written with its
        // bits unchanged.
        buf.putInt(value);
    }
}
