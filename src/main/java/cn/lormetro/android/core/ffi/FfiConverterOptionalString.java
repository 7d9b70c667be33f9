/*
 * Encodes an optional String in the RustBuffer byte form as a one-byte presence tag, followed by
 * FfiConverterString's bytes when a value exists. read, write and allocationSize_I7RO_PI must
 * agree on that layout, and the lift and lower overrides only forward to the
 * FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final int $stable = 0;
    /**
     * Shared singleton; the private constructor keeps it the only instance.
     */
    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    private FfiConverterOptionalString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        if (value == null) {
            return 1;
        }
        // Counts one tag byte plus the inner string's size, the same bytes write emits; null costs
        // just the tag.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public String read(ByteBuffer buf) {
        // get() consumes the tag, so the inner read starts at the payload; any nonzero tag counts
        // as present, not only 1.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterString.INSTANCE.read(buf);
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterString.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(String str) {
        return FfiConverterRustBuffer.super.lower(str);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public String lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }
}
