package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Supports a null CurrentUserAccessInfo in RustBuffer transfers by putting a presence byte before
 * FfiConverterTypeCurrentUserAccessInfo's encoding. write emits the tag and then, for a non-null
 * value, the inner bytes; read mirrors this, and allocationSize_I7RO_PI totals the same bytes.
 */
public final class FfiConverterOptionalTypeCurrentUserAccessInfo implements FfiConverterRustBuffer<CurrentUserAccessInfo> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeCurrentUserAccessInfo INSTANCE = new FfiConverterOptionalTypeCurrentUserAccessInfo();

    private FfiConverterOptionalTypeCurrentUserAccessInfo() {
    }

    @Override
    public long allocationSize_I7RO_PI(CurrentUserAccessInfo value) {
        if (value == null) {
            return 1;
        }
        // The inner size plus the tag byte, so 10 inner bytes give 11 in total.
        return FfiConverterTypeCurrentUserAccessInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public CurrentUserAccessInfo lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public CurrentUserAccessInfo liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public CurrentUserAccessInfo read(ByteBuffer buf) {
        // The tag is consumed whether or not a value follows; a 0 means no access info was sent.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeCurrentUserAccessInfo.INSTANCE.read(buf);
    }

    @Override
    public void write(CurrentUserAccessInfo value, ByteBuffer buf) {
        if (value == null) {
            buf.put((byte) 0);
        } else {
            // Tag 1 tells read to hand the following bytes to
            // FfiConverterTypeCurrentUserAccessInfo.
            buf.put((byte) 1);
            FfiConverterTypeCurrentUserAccessInfo.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(CurrentUserAccessInfo currentUserAccessInfo) {
        return FfiConverterRustBuffer.super.lower(currentUserAccessInfo);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CurrentUserAccessInfo value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
