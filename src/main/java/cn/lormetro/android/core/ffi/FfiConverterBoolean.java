/*
 * Encodes a Boolean as a single byte, with primitive overloads beside the boxed interface methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * A boolean is one byte: 1 for true, 0 for false; any non-zero byte reads as true.
 */
public final class FfiConverterBoolean implements FfiConverter<Boolean, Byte> {
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    private FfiConverterBoolean() {
    }

    /**
     * For example, a byte of 2 lifts to true.
     */
    public boolean lift(byte value) {
        return value != 0;
    }

    /**
     * The boxed overloads unbox first, so a null argument throws NullPointerException.
     */
    @Override
    public Boolean lift(Byte value) {
        return lift(value.byteValue());
    }

    public byte lower(boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    @Override
    public Byte lower(Boolean value) {
        return lower(value.booleanValue());
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }

    /**
     * Both size methods return one, whatever the value.
     */
    @Override
    public long allocationSize_I7RO_PI(Boolean value) {
        return 1L;
    }

    public long allocationSize_I7RO_PI_2(boolean value) {
        return 1L;
    }

    @Override
    public void write(Boolean value, ByteBuffer buf) {
        write(value.booleanValue(), buf);
    }

    /**
     * put writes the 0 or 1 byte and advances the buffer's position by one.
     */
    public void write(boolean value, ByteBuffer buf) {
        buf.put(lower(value));
    }
}
