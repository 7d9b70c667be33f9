/*
 * Converts a SavedSmartPlaylistDetail that may be null to and from a buffer. One presence byte is
 * handled here, and FfiConverterTypeSavedSmartPlaylistDetail handles the detail itself.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable SavedSmartPlaylistDetail on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeSavedSmartPlaylistDetail implements FfiConverterRustBuffer<SavedSmartPlaylistDetail> {
    public static final FfiConverterOptionalTypeSavedSmartPlaylistDetail INSTANCE = new FfiConverterOptionalTypeSavedSmartPlaylistDetail();

    private FfiConverterOptionalTypeSavedSmartPlaylistDetail() {
    }

    /**
     * Reports 1 for null. Otherwise it reports the inner size plus the tag, for example 120
     * becomes 121.
     */
    @Override
    public long allocationSize_I7RO_PI(SavedSmartPlaylistDetail value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeSavedSmartPlaylistDetail.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public SavedSmartPlaylistDetail read(ByteBuffer buf) {
        // Reads the tag first. Only 0 gives null; any other byte means the detail follows at the
        // current position.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeSavedSmartPlaylistDetail.INSTANCE.read(buf);
    }

    @Override
    public void write(SavedSmartPlaylistDetail value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // Writing tag 1 before the inner bytes keeps the layout that read expects.
            buf.put((byte) 1);
            FfiConverterTypeSavedSmartPlaylistDetail.INSTANCE.write(value, buf);
        }
    }
}
