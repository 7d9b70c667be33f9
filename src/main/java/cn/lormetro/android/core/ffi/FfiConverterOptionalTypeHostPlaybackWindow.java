/*
 * Reads and writes a HostPlaybackWindow that may be null as a one-byte presence flag followed,
 * when set, by FfiConverterTypeHostPlaybackWindow's encoding.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable HostPlaybackWindow on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeHostPlaybackWindow implements FfiConverterRustBuffer<HostPlaybackWindow> {
    /**
     * The converter holds no state, so one instance is shared by all callers.
     */
    public static final FfiConverterOptionalTypeHostPlaybackWindow INSTANCE = new FfiConverterOptionalTypeHostPlaybackWindow();

    private FfiConverterOptionalTypeHostPlaybackWindow() {
    }

    @Override
    public long allocationSize_I7RO_PI(HostPlaybackWindow value) {
        // A null value needs only the tag byte.
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeHostPlaybackWindow.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public HostPlaybackWindow read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeHostPlaybackWindow.INSTANCE.read(buf);
    }

    @Override
    public void write(HostPlaybackWindow value, ByteBuffer buf) {
        // For null, nothing follows the 0 tag. For a value, tag 1 is written first and the inner
        // converter writes the value after it.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeHostPlaybackWindow.INSTANCE.write(value, buf);
        }
    }
}
