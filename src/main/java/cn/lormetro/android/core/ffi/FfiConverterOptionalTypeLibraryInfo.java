/*
 * Lets a LibraryInfo be absent in native calls by putting a tag byte before
 * FfiConverterTypeLibraryInfo's encoding and checking that tag on read.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable LibraryInfo on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeLibraryInfo implements FfiConverterRustBuffer<LibraryInfo> {
    public static final FfiConverterOptionalTypeLibraryInfo INSTANCE = new FfiConverterOptionalTypeLibraryInfo();

    private FfiConverterOptionalTypeLibraryInfo() {
    }

    /**
     * Returns 1 for null. Otherwise it returns the inner size plus 1, so an inner size of 30
     * becomes 31.
     */
    @Override
    public long allocationSize_I7RO_PI(LibraryInfo value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeLibraryInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public LibraryInfo read(ByteBuffer buf) {
        // Only a tag of 0 gives null, and in that case no further bytes are consumed.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeLibraryInfo.INSTANCE.read(buf);
    }

    @Override
    public void write(LibraryInfo value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // This is written before the inner value so that read sees a nonzero tag and goes on
            // to read the value.
            buf.put((byte) 1);
            FfiConverterTypeLibraryInfo.INSTANCE.write(value, buf);
        }
    }
}
