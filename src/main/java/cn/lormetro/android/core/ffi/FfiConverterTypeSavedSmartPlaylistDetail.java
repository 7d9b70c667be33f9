/*
 * Converts a SavedSmartPlaylistDetail to and from the flat byte form used across the FFI boundary
 * by writing its six fields one after another with per-field converters. allocationSize_I7RO_PI
 * sizes the buffer, write fills it, and read rebuilds the record from it. The lift and lower
 * methods only delegate to the FfiConverterRustBuffer defaults, which tie those three together.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSavedSmartPlaylistDetail implements FfiConverterRustBuffer<SavedSmartPlaylistDetail> {
    public static final FfiConverterTypeSavedSmartPlaylistDetail INSTANCE = new FfiConverterTypeSavedSmartPlaylistDetail();
    public static final int $stable = 0;

    private FfiConverterTypeSavedSmartPlaylistDetail() {
    }

    @Override
    public long allocationSize_I7RO_PI(SavedSmartPlaylistDetail detail) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // The size is the sum of each field's own converter size, so it must cover exactly what
        // write emits; a field added to or removed from write without changing this sum leaves the
        // buffer too small or padded.
        return ffiConverterString.allocationSize_I7RO_PI(detail.getId()) + ffiConverterString.allocationSize_I7RO_PI(detail.getName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(detail.getDescription()) + FfiConverterTypeSmartPlaylistDefinition.INSTANCE.allocationSize_I7RO_PI(detail.getDefinition()) + ffiConverterString.allocationSize_I7RO_PI(detail.getCreatedAt()) + ffiConverterString.allocationSize_I7RO_PI(detail.getUpdatedAt());
    }

    @Override
    public SavedSmartPlaylistDetail lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SavedSmartPlaylistDetail liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SavedSmartPlaylistDetail read(ByteBuffer byteBuffer) {
        // Java evaluates constructor arguments left to right, so the six reads consume the buffer
        // in the order write produced them: id, name, description, definition, createdAt,
        // updatedAt.
        return new SavedSmartPlaylistDetail(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterTypeSmartPlaylistDefinition.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(SavedSmartPlaylistDetail detail, ByteBuffer byteBuffer) {
        FfiConverterString.INSTANCE.write(detail.getId(), byteBuffer);
        FfiConverterString.INSTANCE.write(detail.getName(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(detail.getDescription(), byteBuffer);
        FfiConverterTypeSmartPlaylistDefinition.INSTANCE.write(detail.getDefinition(), byteBuffer);
        FfiConverterString.INSTANCE.write(detail.getCreatedAt(), byteBuffer);
        FfiConverterString.INSTANCE.write(detail.getUpdatedAt(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(SavedSmartPlaylistDetail detail) {
        return FfiConverterRustBuffer.super.lower(detail);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SavedSmartPlaylistDetail detail) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(detail);
    }
}
