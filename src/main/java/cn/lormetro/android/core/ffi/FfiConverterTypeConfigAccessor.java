/*
 * Passes ConfigAccessor objects across the FFI as a single long handle rather than as serialized
 * fields. lower returns uniffiCloneHandle's result, and lift wraps a received handle in a new
 * ConfigAccessor. read and write move that handle through a buffer as a raw long.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeConfigAccessor implements FfiConverter<ConfigAccessor, Long> {
    public static final int $stable = 0;

    public static final FfiConverterTypeConfigAccessor INSTANCE = new FfiConverterTypeConfigAccessor();

    private FfiConverterTypeConfigAccessor()
    {
        super();
    }

    @Override
    public long allocationSize_I7RO_PI(ConfigAccessor value) {
        // Always 8 bytes, matching the single putLong in write.
        return 8L;
    }

    @Override
    public Long lower(ConfigAccessor value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public ConfigAccessor lift(Long value) {
        // Unboxes the value and defers to the primitive overload. A null Long throws
        // NullPointerException here.
        return lift(value.longValue());
    }

    public ConfigAccessor lift(long value) {
        return new ConfigAccessor(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public ConfigAccessor liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ConfigAccessor value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public ConfigAccessor read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(ConfigAccessor value, ByteBuffer buf) {
        // Because write goes through lower, uniffiCloneHandle is called once for each write, and
        // its result is what gets stored.
        buf.putLong(lower(value).longValue());
    }
}
