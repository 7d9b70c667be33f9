/*
 * Converts UserManager objects to and from a 64-bit handle. lift wraps a handle in a new
 * UserManager, lower takes one from uniffiCloneHandle, and read and write move it as an 8-byte
 * long. The untyped Object overloads cast and forward to the typed ones, so a wrong type fails
 * with ClassCastException.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeUserManager implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeUserManager INSTANCE = new FfiConverterTypeUserManager();

    private FfiConverterTypeUserManager() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object o) {
        return allocationSize_I7RO_PI((UserManager) o);
    }

    @Override
    public Object lift(Object o) {
        // Accepts any Number and turns it into a long handle before wrapping.
        return lift(((Number) o).longValue());
    }

    @Override
    public UserManager liftFromRustBuffer(RustBuffer.ByValue value) {
        return (UserManager) FfiConverter.super.liftFromRustBuffer(value);
    }

    public UserManager lift(long value) {
        // A new UserManager is built on every call, so two lifts of one handle give separate
        // objects.
        return new UserManager(UniffiWithHandle.INSTANCE, value);
    }

    public Long lower(UserManager value) {
        value.getClass();
        // Null input throws NullPointerException; otherwise the handle comes from
        // uniffiCloneHandle.
        return value.uniffiCloneHandle();
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
        return lowerIntoRustBuffer((UserManager) o);
    }

    @Override
    public UserManager read(ByteBuffer buf) {
        buf.getClass();
        // The next 8 bytes are read as one long in the buffer's byte order.
        return lift(buf.getLong());
    }

    public long allocationSize_I7RO_PI(UserManager value) {
        value.getClass();
        // Fixed at 8 bytes, the size of the long put by write.
        return 8;
    }

    public void write(UserManager value, ByteBuffer buf) {
        value.getClass();
        buf.getClass();
        buf.putLong(lower(value));
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(UserManager value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Object lower(Object o) {
        return lower((UserManager) o);
    }

    @Override
    public void write(Object o, ByteBuffer buf) {
        write((UserManager) o, buf);
    }
}
