/*
 * Passes PlayHistoryManager across the boundary as a 64-bit handle rather than by its fields.
 * lower asks the object for a cloned handle, lift wraps a handle in a new PlayHistoryManager, and
 * read and write move that handle through a ByteBuffer as one long. The Object-typed overloads
 * cast and forward to the typed ones.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlayHistoryManager implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypePlayHistoryManager INSTANCE = new FfiConverterTypePlayHistoryManager();

    private FfiConverterTypePlayHistoryManager() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((PlayHistoryManager) obj);
    }

    @Override
    public Object lift(Object obj) {
        // The raw value must be a Number; it is narrowed to a long and wrapped, so any other type
        // fails with a ClassCastException.
        return lift(((Number) obj).longValue());
    }

    // The object is passed as a 64-bit handle.
    public long allocationSize_I7RO_PI(PlayHistoryManager value) {
        return 8L;
    }

    @Override
    public PlayHistoryManager liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (PlayHistoryManager) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public Long lower(PlayHistoryManager value) {
        // Each call asks the object for a handle through uniffiCloneHandle, so write also obtains
        // one handle per call.
        return value.uniffiCloneHandle();
    }

    @Override
    public Object lower(Object obj) {
        return lower((PlayHistoryManager) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((PlayHistoryManager) obj);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(PlayHistoryManager value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public PlayHistoryManager read(ByteBuffer buf) {
        // Consumes exactly the 8 bytes that allocationSize reports, in the buffer's current byte
        // order.
        return lift(buf.getLong());
    }

    public PlayHistoryManager lift(long value) {
        return new PlayHistoryManager(UniffiWithHandle.INSTANCE, value);
    }

    public void write(PlayHistoryManager value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write((PlayHistoryManager) obj, buf);
    }
}
