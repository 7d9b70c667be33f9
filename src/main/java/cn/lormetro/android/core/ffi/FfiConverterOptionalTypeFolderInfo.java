/*
 * Lets a FolderInfo be absent in native calls by adding a presence byte before what
 * FfiConverterTypeFolderInfo writes. lift and lower come from FfiConverterRustBuffer's default
 * methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable FolderInfo on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeFolderInfo implements FfiConverterRustBuffer<FolderInfo> {
    /**
     * This is the single shared instance, and the private constructor below keeps it the only one.
     */
    public static final FfiConverterOptionalTypeFolderInfo INSTANCE = new FfiConverterOptionalTypeFolderInfo();

    private FfiConverterOptionalTypeFolderInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(FolderInfo value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeFolderInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public FolderInfo read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeFolderInfo.INSTANCE.read(buf);
    }

    @Override
    public void write(FolderInfo value, ByteBuffer buf) {
        // For null only the tag is written, which matches the 1 byte that allocationSize_I7RO_PI
        // reserves.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeFolderInfo.INSTANCE.write(value, buf);
        }
    }
}
