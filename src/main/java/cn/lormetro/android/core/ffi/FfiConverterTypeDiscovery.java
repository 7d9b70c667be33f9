/*
 * Converts Discovery objects to and from a 64-bit handle, both as a direct value and inside a byte
 * buffer, where the handle takes exactly eight bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDiscovery implements FfiConverter<Discovery, Long> {
    public static final FfiConverterTypeDiscovery INSTANCE = new FfiConverterTypeDiscovery();

    private FfiConverterTypeDiscovery() {
    }

    @Override
    public Long lower(Discovery value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public Discovery lift(Long value) {
        return lift(value.longValue());
    }

    /**
     * Wraps the raw handle in a new Discovery; both lift overloads and read end here.
     */
    public Discovery lift(long value) {
        return new Discovery(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Discovery read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(Discovery value) {
        return 8L;
    }

    @Override
    public void write(Discovery value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
