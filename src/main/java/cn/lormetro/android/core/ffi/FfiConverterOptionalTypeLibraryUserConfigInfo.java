/*
 * Maps a LibraryUserConfigInfo that may be null to a tag byte plus an optional payload, and back
 * again. FfiConverterTypeLibraryUserConfigInfo encodes the payload.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable LibraryUserConfigInfo on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeLibraryUserConfigInfo implements FfiConverterRustBuffer<LibraryUserConfigInfo> {
    public static final FfiConverterOptionalTypeLibraryUserConfigInfo INSTANCE = new FfiConverterOptionalTypeLibraryUserConfigInfo();

    private FfiConverterOptionalTypeLibraryUserConfigInfo() {
    }

    /**
     * Counts the tag byte on top of the inner size. An inner size of 64 gives 65, and null gives
     * 1.
     */
    @Override
    public long allocationSize_I7RO_PI(LibraryUserConfigInfo value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeLibraryUserConfigInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public LibraryUserConfigInfo read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeLibraryUserConfigInfo.INSTANCE.read(buf);
    }

    /**
     * The bytes written here are the ones allocationSize_I7RO_PI counts: one tag, then the inner
     * value when one is present.
     */
    @Override
    public void write(LibraryUserConfigInfo value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeLibraryUserConfigInfo.INSTANCE.write(value, buf);
        }
    }
}
