/*
 * Maps a ServerManager to and from a single 64-bit handle. lower and write take the long returned
 * by uniffiCloneHandle, while read and both lift overloads wrap a long in a new ServerManager
 * built with UniffiWithHandle.INSTANCE.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeServerManager implements FfiConverter<ServerManager, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeServerManager INSTANCE = new FfiConverterTypeServerManager();

    private FfiConverterTypeServerManager() {
    }

    @Override
    public long allocationSize_I7RO_PI(ServerManager value) {
        // The wire form is one Java long, so the size is a fixed 8 bytes whatever the handle's
        // value.
        return 8L;
    }

    @Override
    public Long lower(ServerManager value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public ServerManager read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(ServerManager value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public ServerManager lift(Long value) {
        // Unboxes and delegates to the primitive overload, so a null Long fails here with a
        // NullPointerException.
        return lift(value.longValue());
    }

    public ServerManager lift(long value) {
        return new ServerManager(UniffiWithHandle.INSTANCE, value);
    }
}
