/*
 * Converts ConfigBatchUpdateItem, a string key with an optional ConfigValue, to and from
 * RustBuffer bytes. In size, write and read alike, the key is encoded first and the optional value
 * after it. lift and lower use the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeConfigBatchUpdateItem implements FfiConverterRustBuffer<ConfigBatchUpdateItem> {
    public static final int $stable = 0;

    public static final FfiConverterTypeConfigBatchUpdateItem INSTANCE = new FfiConverterTypeConfigBatchUpdateItem();

    private FfiConverterTypeConfigBatchUpdateItem()
    {
        super();
    }

    @Override
    public long allocationSize_I7RO_PI(ConfigBatchUpdateItem value) {
        long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKey());
        // The size is the key's string size plus the optional value's size. An absent value is
        // still sized by the optional converter, not skipped.
        return FfiConverterOptionalTypeConfigValue.INSTANCE.allocationSize_I7RO_PI(value.getValue())
                + size;
    }

    @Override
    public ConfigBatchUpdateItem lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ConfigBatchUpdateItem liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public void write(ConfigBatchUpdateItem item, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(item.getKey(), buf);
        // The value is passed to the optional converter even when it is absent. How an empty value
        // is marked is left to that converter.
        FfiConverterOptionalTypeConfigValue.INSTANCE.write(item.getValue(), buf);
    }

    @Override
    public ConfigBatchUpdateItem read(ByteBuffer buf) {
        // The key is read before the value by left-to-right argument evaluation, which matches
        // write.
        return new ConfigBatchUpdateItem(FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalTypeConfigValue.INSTANCE.read(buf));
    }

    @Override
    public RustBuffer.ByValue lower(ConfigBatchUpdateItem value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ConfigBatchUpdateItem value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
