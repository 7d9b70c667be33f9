/*
 * Carries EventHub objects across the native boundary as a long handle: lower reads the handle
 * from the object, lift wraps a handle in a new EventHub, and read and write store it in a
 * ByteBuffer as eight bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEventHub implements FfiConverter<EventHub, Long> {
    public static final int $stable = 0;

    public static final FfiConverterTypeEventHub INSTANCE = new FfiConverterTypeEventHub();

    private FfiConverterTypeEventHub() {
    }

    public Long lower(EventHub eventHub) {
        return eventHub.uniffiCloneHandle();
    }

    @Override
    public EventHub lift(Long handle) {
        // Unboxing means a null handle throws NullPointerException here before any EventHub is
        // built.
        return lift(handle.longValue());
    }

    public EventHub lift(long handle) {
        return new EventHub(UniffiWithHandle.INSTANCE, handle);
    }

    public EventHub read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    public void write(EventHub eventHub, ByteBuffer byteBuffer) {
        byteBuffer.putLong(lower(eventHub).longValue());
    }

    // Objects are passed across the FFI boundary as a 64-bit handle.
    public long allocationSize_I7RO_PI(EventHub eventHub) {
        return 8L;
    }
}
