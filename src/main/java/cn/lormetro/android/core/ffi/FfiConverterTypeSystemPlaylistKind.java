/*
 * Encodes SystemPlaylistKind constants as a four-byte tag and decodes them again. write stores
 * ordinal() + 1 and read maps the tag back through values() after subtracting one, so a valid tag
 * runs from 1 to the number of constants. The remaining methods delegate to the
 * FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSystemPlaylistKind implements FfiConverterRustBuffer<SystemPlaylistKind> {
    public static final int $stable = 0;
    /**
     * Callers get the converter through this field, because the constructor is private.
     */
    public static final FfiConverterTypeSystemPlaylistKind INSTANCE = new FfiConverterTypeSystemPlaylistKind();

    private FfiConverterTypeSystemPlaylistKind() {
    }

    @Override
    public SystemPlaylistKind lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SystemPlaylistKind liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SystemPlaylistKind read(ByteBuffer buf) {
        try {
            // Variants are encoded as 1-based ordinals
            return SystemPlaylistKind.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // Tag 0 maps to index -1 and lands here, as does any tag that is too large. read logs
            // it and throws.
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SystemPlaylistKind value, ByteBuffer buf) {
        // Example: with three constants the tags are 1, 2 and 3, and read would reject 4.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SystemPlaylistKind value) {
        // Fixed at four bytes because write puts exactly one int.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SystemPlaylistKind value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SystemPlaylistKind systemPlaylistKind) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(systemPlaylistKind);
    }
}
