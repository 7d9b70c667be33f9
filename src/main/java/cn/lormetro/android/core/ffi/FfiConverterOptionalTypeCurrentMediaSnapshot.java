/*
 * Encodes an optional CurrentMediaSnapshot in the RustBuffer format as one tag byte, 0 for absent
 * and 1 for present, followed in the present case by FfiConverterTypeCurrentMediaSnapshot's bytes.
 * Sizing, reading and writing follow that same layout, and the remaining overrides forward to the
 * FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeCurrentMediaSnapshot implements FfiConverterRustBuffer<CurrentMediaSnapshot> {
    public static final int $stable = 0;
    public static final FfiConverterOptionalTypeCurrentMediaSnapshot INSTANCE = new FfiConverterOptionalTypeCurrentMediaSnapshot();

    private FfiConverterOptionalTypeCurrentMediaSnapshot() {
    }

    @Override
    public long allocationSize_I7RO_PI(CurrentMediaSnapshot value) {
        if (value == null) {
            return 1;
        }
        // A snapshot with an inner size of 40 yields 41; null yields 1.
        return FfiConverterTypeCurrentMediaSnapshot.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override
    public CurrentMediaSnapshot lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public CurrentMediaSnapshot liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public CurrentMediaSnapshot read(ByteBuffer buf) {
        // get() moves the buffer past the tag, so the inner read starts at the snapshot's first
        // byte.
        if (buf.get() == 0) {
            return null;
        }
        return FfiConverterTypeCurrentMediaSnapshot.INSTANCE.read(buf);
    }

    @Override
    public void write(CurrentMediaSnapshot value, ByteBuffer buf) {
        // Only the 0 tag is written for null, keeping the encoding one byte long.
        if (value == null) {
            buf.put((byte) 0);
        } else {
            buf.put((byte) 1);
            FfiConverterTypeCurrentMediaSnapshot.INSTANCE.write(value, buf);
        }
    }

    @Override
    public RustBuffer.ByValue lower(CurrentMediaSnapshot currentMediaSnapshot) {
        return FfiConverterRustBuffer.super.lower(currentMediaSnapshot);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CurrentMediaSnapshot value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
