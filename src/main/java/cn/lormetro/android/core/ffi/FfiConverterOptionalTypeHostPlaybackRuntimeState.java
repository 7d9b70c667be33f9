/*
 * Wraps FfiConverterTypeHostPlaybackRuntimeState so that a null HostPlaybackRuntimeState can cross
 * the native boundary. Each method first checks for null or reads the tag, then hands a present
 * value to that inner converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable HostPlaybackRuntimeState on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeHostPlaybackRuntimeState implements FfiConverterRustBuffer<HostPlaybackRuntimeState> {
    public static final FfiConverterOptionalTypeHostPlaybackRuntimeState INSTANCE = new FfiConverterOptionalTypeHostPlaybackRuntimeState();

    private FfiConverterOptionalTypeHostPlaybackRuntimeState() {
    }

    @Override
    public long allocationSize_I7RO_PI(HostPlaybackRuntimeState value) {
        if (value == null) {
            return 1L;
        }
        // The extra 1 is the tag byte that write puts first. A present value with an inner size of
        // 40 needs 41 bytes.
        return FfiConverterTypeHostPlaybackRuntimeState.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public HostPlaybackRuntimeState read(ByteBuffer buf) {
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeHostPlaybackRuntimeState.INSTANCE.read(buf);
    }

    @Override
    public void write(HostPlaybackRuntimeState value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // The tag has to come before the inner bytes, because read looks at it first to decide
            // whether anything follows.
            buf.put((byte) 1);
            FfiConverterTypeHostPlaybackRuntimeState.INSTANCE.write(value, buf);
        }
    }
}
