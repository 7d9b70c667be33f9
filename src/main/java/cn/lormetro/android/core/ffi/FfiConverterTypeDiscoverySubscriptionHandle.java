/*
 * Converts DiscoverySubscriptionHandle objects to and from a 64-bit handle; read and write carry
 * that handle as one eight-byte long in a buffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDiscoverySubscriptionHandle implements FfiConverter<DiscoverySubscriptionHandle, Long> {
    public static final FfiConverterTypeDiscoverySubscriptionHandle INSTANCE = new FfiConverterTypeDiscoverySubscriptionHandle();

    private FfiConverterTypeDiscoverySubscriptionHandle() {
    }

    @Override
    public Long lower(DiscoverySubscriptionHandle value) {
        // The value passed across is whatever uniffiCloneHandle returns, and write stores that
        // same value, so a write followed by a read yields a new wrapper around it rather than the
        // original object.
        return value.uniffiCloneHandle();
    }

    @Override
    public DiscoverySubscriptionHandle lift(Long value) {
        return lift(value.longValue());
    }

    public DiscoverySubscriptionHandle lift(long value) {
        return new DiscoverySubscriptionHandle(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public DiscoverySubscriptionHandle read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(DiscoverySubscriptionHandle value) {
        return 8L;
    }

    @Override
    public void write(DiscoverySubscriptionHandle value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
