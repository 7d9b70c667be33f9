/*
 * Converts UserActions objects to and from a 64-bit handle. lift wraps a handle in a new
 * UserActions, lower gets a handle from uniffiCloneHandle, and read and write carry that handle as
 * an 8-byte long. The Object overloads cast their argument and forward to the typed methods, so a
 * value of another type raises ClassCastException.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeUserActions implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeUserActions INSTANCE = new FfiConverterTypeUserActions();

    private FfiConverterTypeUserActions() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize_I7RO_PI((UserActions) o);
    }

    @Override
    public Object lift(Object o) {
        // Takes any Number and widens or narrows it to long before wrapping.
        return lift(((Number) o).longValue());
    }

    @Override
    public UserActions liftFromRustBuffer(RustBuffer.ByValue value) {
        return (UserActions) FfiConverter.super.liftFromRustBuffer(value);
    }

    public UserActions lift(long value) {
        // Each call builds a new UserActions, so lifting the same handle twice gives two distinct
        // objects.
        return new UserActions(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(UserActions value) {
        value.getClass();
        // The value passed on is the handle from uniffiCloneHandle.
        return value.uniffiCloneHandle();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer((UserActions) o);
    }

    @Override
    public UserActions read(ByteBuffer buf) {
        buf.getClass();
        // Reads the next 8 bytes as a long in the buffer's byte order and lifts it.
        return lift(buf.getLong());
    }

    public long allocationSize_I7RO_PI(UserActions value) {
        value.getClass();
        // Always 8 bytes, matching the putLong in write.
        return 8;
    }

    public void write(UserActions value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        buf.putLong(lower(value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(UserActions value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Object lower(Object o) {
        return lower((UserActions) o);
    }

    @Override
    public void write(Object o, ByteBuffer buf) {
        write((UserActions) o, buf);
    }
}
