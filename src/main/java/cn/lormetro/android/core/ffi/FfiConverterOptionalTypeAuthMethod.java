/*
 * Wraps FfiConverterTypeAuthMethod so that a null AuthMethod can cross the RustBuffer boundary.
 * Each encoding starts with a tag byte, 0 meaning absent and 1 meaning present, and only a present
 * value is followed by the inner converter's bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeAuthMethod implements FfiConverterRustBuffer<AuthMethod> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeAuthMethod INSTANCE = new FfiConverterOptionalTypeAuthMethod();

    private FfiConverterOptionalTypeAuthMethod() {
    }

    @Override
    public long allocationSize_I7RO_PI(AuthMethod value) {
        if (value == null) {
            return 1;
        }
        // Adds the tag byte to the inner size so the total matches what write produces.
        return FfiConverterTypeAuthMethod.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public AuthMethod lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public AuthMethod liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public AuthMethod read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeAuthMethod.INSTANCE.read(buf);
    }

    @Override
    public void write(AuthMethod value, ByteBuffer buf) {
        // Null is written as the single byte 0 with no payload, which is the 1 that
        // allocationSize_I7RO_PI reports.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // The tag must come before the inner bytes because read decides from it whether to
            // decode further.
            buf.put((byte) 1);
            FfiConverterTypeAuthMethod.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(AuthMethod authMethod) {
        return FfiConverterRustBuffer.super.lower(authMethod);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AuthMethod value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
