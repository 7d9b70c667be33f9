/*
 * Converts an optional HostPlaybackSwitchPlan to and from a buffer. A leading presence byte is
 * written or read here, and FfiConverterTypeHostPlaybackSwitchPlan handles a non-null value.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Nullable HostPlaybackSwitchPlan on the wire is tag byte 0 for null, or 1 followed by the inner encoding.
 */
public final class FfiConverterOptionalTypeHostPlaybackSwitchPlan implements FfiConverterRustBuffer<HostPlaybackSwitchPlan> {
    public static final FfiConverterOptionalTypeHostPlaybackSwitchPlan INSTANCE = new FfiConverterOptionalTypeHostPlaybackSwitchPlan();

    private FfiConverterOptionalTypeHostPlaybackSwitchPlan() {
    }

    /**
     * This must count exactly the bytes that write produces, since callers size the buffer from
     * it. That is 1 for null, and otherwise the inner size plus 1.
     */
    @Override
    public long allocationSize_I7RO_PI(HostPlaybackSwitchPlan value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeHostPlaybackSwitchPlan.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
    }

    @Override
    public HostPlaybackSwitchPlan read(ByteBuffer buf) {
        // Only a zero tag gives null; every other byte leads to an inner read.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeHostPlaybackSwitchPlan.INSTANCE.read(buf);
    }

    @Override
    public void write(HostPlaybackSwitchPlan value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeHostPlaybackSwitchPlan.INSTANCE.write(value, buf);
        }
    }
}
