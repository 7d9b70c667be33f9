/*
 * Turns TwoFactorMethod constants into 1-based 4-byte integers and back, so read and write both
 * rely on values() keeping the enum's declaration order. Moving or inserting a constant before
 * existing ones changes the numbers already in use for them. A single shared INSTANCE does the
 * work and keeps no state.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeTwoFactorMethod implements FfiConverterRustBuffer<TwoFactorMethod> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTwoFactorMethod INSTANCE = new FfiConverterTypeTwoFactorMethod();

    private FfiConverterTypeTwoFactorMethod() {
    }

    @Override
    public TwoFactorMethod lift(RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public TwoFactorMethod liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public RustBuffer.ByValue lower(TwoFactorMethod value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TwoFactorMethod value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public TwoFactorMethod read(ByteBuffer buf) {
        // A number outside 1 to values().length, including 0 or a negative value, turns into an
        // array index that is out of range and lands in the catch below.
        try {
            // Variants travel as 1-based indices
            return TwoFactorMethod.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range value is logged and thrown as a RuntimeException rather than
            // returned as null.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(TwoFactorMethod value) {
        // The size never depends on the value, since write always puts exactly one int.
        return 4L;
    }

    @Override
    public void write(TwoFactorMethod value, ByteBuffer buf) {
        // For example, the second constant, with ordinal 1, is written as 2, and read maps 2 back
        // to values()[1].
        buf.putInt(value.ordinal() + 1);
    }
}
