package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeEventFilter implements FfiConverterRustBuffer<EventFilter> {
    public static final int $stable = 0;

    public static final FfiConverterTypeEventFilter INSTANCE = new FfiConverterTypeEventFilter();

    private FfiConverterTypeEventFilter() {
    }

    // Enum values are encoded as 1-based ordinals.
    public EventFilter read(ByteBuffer byteBuffer) {
        try {
            // Out-of-range values, including 0, are caught, logged and rethrown as a
            // RuntimeException, so callers never receive null here.
            return EventFilter.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.error("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    public void write(EventFilter eventFilter, ByteBuffer byteBuffer) {
        // Expects a non-null filter, because ordinal() is called on it directly.
        byteBuffer.putInt(eventFilter.ordinal() + 1);
    }

    public long allocationSize_I7RO_PI(EventFilter eventFilter) {
        return 4L;
    }
}
