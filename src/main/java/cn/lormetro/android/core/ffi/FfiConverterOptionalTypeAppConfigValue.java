/*
 * Serialises a nullable AppConfigValue by putting a presence byte, 0 for null and 1 otherwise, in
 * front of FfiConverterTypeAppConfigValue's encoding. write puts the tag before the payload and
 * read expects the same order, while allocationSize_I7RO_PI counts those same bytes. The lift and
 * lower methods only delegate to the interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeAppConfigValue implements FfiConverterRustBuffer<AppConfigValue> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeAppConfigValue INSTANCE = new FfiConverterOptionalTypeAppConfigValue();

    private FfiConverterOptionalTypeAppConfigValue() {
    }

    @Override
    public long allocationSize_I7RO_PI(AppConfigValue value) {
        if (value == null) {
            return 1;
        }
        // For a value whose inner size is 20 this returns 21, the extra byte being the tag.
        return FfiConverterTypeAppConfigValue.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public AppConfigValue lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public AppConfigValue liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public AppConfigValue read(ByteBuffer buf) {
        // Reading the tag first leaves the buffer at the payload; a tag of 0 ends the read there.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeAppConfigValue.INSTANCE.read(buf);
    }

    @Override
    public void write(AppConfigValue value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeAppConfigValue.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(AppConfigValue appConfigValue) {
        return FfiConverterRustBuffer.super.lower(appConfigValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AppConfigValue value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
