/*
 * Converts an UpdateUserRequest to and from bytes as a user id string followed by optional
 * username and optional password strings. read, write and allocationSize_I7RO_PI walk the fields
 * in that one order, so changing it in any one method breaks the others. The lift and lower
 * methods rely on the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeUpdateUserRequest implements FfiConverterRustBuffer<UpdateUserRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeUpdateUserRequest INSTANCE = new FfiConverterTypeUpdateUserRequest();

    private FfiConverterTypeUpdateUserRequest() {
    }

    @Override
    public UpdateUserRequest read(ByteBuffer buf) {
        buf.getClass();
        // Left-to-right argument evaluation fixes the read order as user id, username, password;
        // the last two share a type, so a swap would go unnoticed by the compiler.
        return new UpdateUserRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(UpdateUserRequest value) {
        value.getClass();
        // The result is the sum of the three encoded field sizes, using the converters that write
        // them.
        return (0 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserId())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUsername()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPassword());
    }

    @Override
    public void write(UpdateUserRequest value, ByteBuffer buf) {
        // A null value or buf fails here with NullPointerException before any write.
        value.getClass();
        buf.getClass();
        FfiConverterString.INSTANCE.write(value.getUserId(), buf);
        // The username is written before the password, the same order read expects.
        FfiConverterOptionalString.INSTANCE.write(value.getUsername(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPassword(), buf);
    }

    @Override
    public UpdateUserRequest lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public UpdateUserRequest liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(UpdateUserRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(UpdateUserRequest value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
