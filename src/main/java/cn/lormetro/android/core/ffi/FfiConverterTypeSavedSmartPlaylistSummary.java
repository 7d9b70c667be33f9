/*
 * Encodes and decodes a SavedSmartPlaylistSummary for the FFI boundary as six consecutive fields:
 * id, name, optional description, scope, rule count and updatedAt. write emits them in that order,
 * read consumes them in the same order, and allocationSize_I7RO_PI totals their sizes; lift and
 * lower delegate to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSavedSmartPlaylistSummary implements FfiConverterRustBuffer<SavedSmartPlaylistSummary> {
    public static final FfiConverterTypeSavedSmartPlaylistSummary INSTANCE = new FfiConverterTypeSavedSmartPlaylistSummary();
    public static final int $stable = 0;

    private FfiConverterTypeSavedSmartPlaylistSummary() {
    }

    @Override
    public long allocationSize_I7RO_PI(SavedSmartPlaylistSummary summary) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        long allocationSize_I7RO_PI = ffiConverterString.allocationSize_I7RO_PI(summary.getId());
        // The terms are added in a different order from the write sequence, which is harmless
        // because only the total matters; the rule count uses the unsigned-int converter's own
        // size method.
        return ffiConverterString.allocationSize_I7RO_PI(summary.getUpdatedAt()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(summary.getRuleCount_pVg5ArA()) + allocationSize_I7RO_PI + ffiConverterString.allocationSize_I7RO_PI(summary.getName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(summary.getDescription()) + FfiConverterTypeSmartPlaylistScope.INSTANCE.allocationSize_I7RO_PI(summary.getScope());
    }

    @Override
    public SavedSmartPlaylistSummary lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SavedSmartPlaylistSummary liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SavedSmartPlaylistSummary read(ByteBuffer byteBuffer) {
        // Arguments are evaluated left to right, so each read takes the next field in write order;
        // the trailing null is passed to the constructor and nothing is read for it.
        return new SavedSmartPlaylistSummary(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterTypeSmartPlaylistScope.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(SavedSmartPlaylistSummary summary, ByteBuffer byteBuffer) {
        FfiConverterString.INSTANCE.write(summary.getId(), byteBuffer);
        FfiConverterString.INSTANCE.write(summary.getName(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(summary.getDescription(), byteBuffer);
        FfiConverterTypeSmartPlaylistScope.INSTANCE.write(summary.getScope(), byteBuffer);
        // The rule count goes through the unsigned-int converter's write, matching read_OGnWXxg on
        // the read side; a mismatch between the two would shift every later field.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(summary.getRuleCount_pVg5ArA(), byteBuffer);
        FfiConverterString.INSTANCE.write(summary.getUpdatedAt(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(SavedSmartPlaylistSummary summary) {
        return FfiConverterRustBuffer.super.lower(summary);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SavedSmartPlaylistSummary summary) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(summary);
    }
}
