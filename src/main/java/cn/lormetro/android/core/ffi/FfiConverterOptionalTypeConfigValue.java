/*
 * Lets an absent ConfigValue travel in a RustBuffer by putting a presence byte, 0 or 1, in front
 * of FfiConverterTypeConfigValue's encoding. write and read must keep the tag-then-payload order,
 * and allocationSize_I7RO_PI must count the same bytes that write emits.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeConfigValue implements FfiConverterRustBuffer<ConfigValue> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeConfigValue INSTANCE = new FfiConverterOptionalTypeConfigValue();

    private FfiConverterOptionalTypeConfigValue() {
    }

    @Override
    public long allocationSize_I7RO_PI(ConfigValue value) {
        if (value == null) {
            return 1;
        }
        // The + 1 is the tag; without it the reported size would fall one byte short of what write
        // emits for a value.
        return FfiConverterTypeConfigValue.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public ConfigValue lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ConfigValue liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ConfigValue read(ByteBuffer buf) {
        // Reads and discards the tag; only a nonzero tag leads to decoding a ConfigValue.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeConfigValue.INSTANCE.read(buf);
    }

    @Override
    public void write(ConfigValue value, ByteBuffer buf) {
        // Null is encoded by the tag alone.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeConfigValue.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(ConfigValue configValue) {
        return FfiConverterRustBuffer.super.lower(configValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ConfigValue value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
