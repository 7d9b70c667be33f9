/*
 * Passes SyncManager objects across the boundary as 64-bit handles. lift wraps a raw handle in a
 * new SyncManager built with UniffiWithHandle.INSTANCE, and lower returns the object's
 * uniffiCloneHandle() result instead of reading a stored field. read and write carry that handle
 * through a ByteBuffer as an eight-byte long. The Object-typed overloads cast their argument and
 * forward to the typed methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSyncManager implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeSyncManager INSTANCE = new FfiConverterTypeSyncManager();

    private FfiConverterTypeSyncManager() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object obj) {
        return allocationSize_I7RO_PI((SyncManager) obj);
    }

    @Override
    public Object lift(Object obj) {
        // Any Number is accepted and widened with longValue(), so an Integer 5 becomes handle 5L.
        // Any other type throws ClassCastException.
        return lift(((Number) obj).longValue());
    }

    @Override
    public Object lower(Object obj) {
        return lower((SyncManager) obj);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object obj) {
        return lowerIntoRustBuffer((SyncManager) obj);
    }

    @Override
    public void write(Object obj, ByteBuffer buf) {
        write((SyncManager) obj, buf);
    }

    @Override
    public SyncManager read(ByteBuffer buf) {
        // Reads eight bytes and lifts them as a handle, which mirrors write.
        return INSTANCE.lift(buf.getLong());
    }

    public void write(SyncManager obj, ByteBuffer buf) {
        // The handle comes from lower, so each write obtains it through uniffiCloneHandle on the
        // object.
        buf.putLong(INSTANCE.lower(obj).longValue());
    }

    public long allocationSize_I7RO_PI(SyncManager value) {
        // Eight bytes, the size of the long that write puts.
        return 8L;
    }

    @Override
    public SyncManager liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (SyncManager) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(SyncManager syncManager) {
        return FfiConverter.super.lowerIntoRustBuffer(syncManager);
    }

    public SyncManager lift(long handle) {
        return new SyncManager(UniffiWithHandle.INSTANCE, handle);
    }

    public Long lower(SyncManager value) {
        return value.uniffiCloneHandle();
    }
}
