package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Encoded as a 4-byte int of ordinal() + 1, so reordering the enum constants changes which kind
 * each stored value means.
 */
public final class FfiConverterTypeAutoDownloadSourceKind implements FfiConverterRustBuffer<AutoDownloadSourceKind> {
    public static final FfiConverterTypeAutoDownloadSourceKind INSTANCE = new FfiConverterTypeAutoDownloadSourceKind();

    private FfiConverterTypeAutoDownloadSourceKind() {
    }

    @Override
    public AutoDownloadSourceKind read(ByteBuffer buf) {
        try {
            // Enum values are encoded as 1-based ordinals.
            return AutoDownloadSourceKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // A stored 0 gives index -1 and ends up here. It is logged and thrown as a
            // RuntimeException; callers never receive null.
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public long allocationSize_I7RO_PI(AutoDownloadSourceKind value) {
        return 4L;
    }

    @Override
    public void write(AutoDownloadSourceKind value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
}
