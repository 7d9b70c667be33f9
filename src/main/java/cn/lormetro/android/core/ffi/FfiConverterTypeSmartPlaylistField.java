/*
 * Carries SmartPlaylistField constants across the boundary as one 4-byte int holding the ordinal
 * plus one, decoded by indexing values() after subtracting one. The wrapper methods use the
 * FfiConverterRustBuffer defaults; only read, write and allocationSize_I7RO_PI are specific to
 * this enum.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSmartPlaylistField implements FfiConverterRustBuffer<SmartPlaylistField> {

    public static final int $stable = 0;

    /**
     * Single instance created when the class loads; the private constructor blocks any other.
     */
    public static final FfiConverterTypeSmartPlaylistField INSTANCE = new FfiConverterTypeSmartPlaylistField();

    private FfiConverterTypeSmartPlaylistField() {
    }

    @Override
    public SmartPlaylistField lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SmartPlaylistField liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SmartPlaylistField read(ByteBuffer byteBuffer) {
        // Enum values are encoded 1-based.
        try {
            // Subtracting one undoes the offset added in write. A stored 0 becomes index -1, which
            // is caught, logged and rethrown as a RuntimeException.
            return SmartPlaylistField.values()[byteBuffer.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            ErrorLog.log("invalid enum value, something is very wrong!!", e);
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }

    @Override
    public void write(SmartPlaylistField smartPlaylistField, ByteBuffer byteBuffer) {
        // Adding one keeps 0 out of valid encodings, so the last of n constants is written as n
        // and read maps n back to index n - 1.
        byteBuffer.putInt(smartPlaylistField.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(SmartPlaylistField smartPlaylistField) {
        // Always 4, since write emits one int whatever the constant.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(SmartPlaylistField smartPlaylistField) {
        return FfiConverterRustBuffer.super.lower(smartPlaylistField);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SmartPlaylistField smartPlaylistField) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(smartPlaylistField);
    }
}
