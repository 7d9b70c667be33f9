/*
 * Converts EndpointManager objects to and from a long handle for the native boundary: lower takes
 * the handle from the object, lift wraps a handle in a new EndpointManager, and read and write
 * move that handle through a ByteBuffer as a single long.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEndpointManager implements FfiConverter<EndpointManager, Long> {
    public static final int $stable = 0;

    public static final FfiConverterTypeEndpointManager INSTANCE = new FfiConverterTypeEndpointManager();

    private FfiConverterTypeEndpointManager() {
    }

    public Long lower(EndpointManager endpointManager) {
        return endpointManager.uniffiCloneHandle();
    }

    @Override
    public EndpointManager lift(Long handle) {
        return lift(handle.longValue());
    }

    public EndpointManager lift(long handle) {
        // Each call builds a fresh wrapper, so lifting the same handle twice yields two distinct
        // objects.
        return new EndpointManager(UniffiWithHandle.INSTANCE, handle);
    }

    public EndpointManager read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    public void write(EndpointManager endpointManager, ByteBuffer byteBuffer) {
        byteBuffer.putLong(lower(endpointManager).longValue());
    }

    // Objects are passed across the FFI boundary as a 64-bit handle.
    public long allocationSize_I7RO_PI(EndpointManager endpointManager) {
        return 8L;
    }
}
