/*
 * Converts EventStream objects to and from a long handle: lower takes the handle from
 * uniffiCloneHandle, both lift overloads wrap it in a new EventStream, and read and write pass it
 * through a ByteBuffer as one long.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEventStream implements FfiConverter<EventStream, Long> {
    public static final int $stable = 0;

    public static final FfiConverterTypeEventStream INSTANCE = new FfiConverterTypeEventStream();

    private FfiConverterTypeEventStream() {
    }

    public Long lower(EventStream eventStream) {
        return eventStream.uniffiCloneHandle();
    }

    @Override
    public EventStream lift(Long handle) {
        return lift(handle.longValue());
    }

    public EventStream lift(long handle) {
        return new EventStream(UniffiWithHandle.INSTANCE, handle);
    }

    public EventStream read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    public void write(EventStream eventStream, ByteBuffer byteBuffer) {
        // Writing goes through lower, so the stored value is whatever uniffiCloneHandle returns,
        // and read lifts that value back from the same eight bytes.
        byteBuffer.putLong(lower(eventStream).longValue());
    }

    // Objects are passed across the FFI boundary as a 64-bit handle.
    public long allocationSize_I7RO_PI(EventStream eventStream) {
        return 8L;
    }
}
