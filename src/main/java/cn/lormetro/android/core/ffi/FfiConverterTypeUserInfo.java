/*
 * Converts a UserInfo to and from bytes as three strings (id, server id, username) followed by a
 * boolean for whether the user is current. read, write and allocationSize_I7RO_PI handle the four
 * fields in the same order, and that order is the byte layout. The lift and lower methods defer to
 * the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeUserInfo implements FfiConverterRustBuffer<UserInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeUserInfo INSTANCE = new FfiConverterTypeUserInfo();

    private FfiConverterTypeUserInfo() {
    }

    @Override
    public UserInfo read(ByteBuffer buf) {
        buf.getClass();
        // Arguments are evaluated left to right, so the three strings are read as id, server id,
        // username, then the boolean; the three strings share a type, so reordering them would
        // still compile but mix up the values.
        return new UserInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(UserInfo value) {
        value.getClass();
        // Sums the three string sizes and the boolean's size from allocationSize_I7RO_PI_2, so the
        // result matches what write emits.
        return (((0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUsername())) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isCurrent());
    }

    @Override
    public void write(UserInfo value, ByteBuffer buf) {
        // A null value or buf throws NullPointerException here, before anything is written.
        value.getClass();
        buf.getClass();
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterString.INSTANCE.write(value.getUsername(), buf);
        // The current flag is written last, after the three strings, as read expects.
        FfiConverterBoolean.INSTANCE.write(value.isCurrent(), buf);
    }

    @Override
    public UserInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public UserInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(UserInfo value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UserInfo value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
