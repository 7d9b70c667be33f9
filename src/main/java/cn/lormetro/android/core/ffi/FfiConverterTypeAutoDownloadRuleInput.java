/*
 * Encodes and decodes an AutoDownloadRuleInput over a ByteBuffer using the same per-field
 * converters as AutoDownloadRule. It has eight fields instead of eleven, because it has no id,
 * createdAt or updatedAt, so serverId comes first. read, allocationSize_I7RO_PI and write walk the
 * fields in one shared order. Changing that order in only one of them shifts every field after the
 * change.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAutoDownloadRuleInput implements FfiConverterRustBuffer<AutoDownloadRuleInput> {
    public static final FfiConverterTypeAutoDownloadRuleInput INSTANCE = new FfiConverterTypeAutoDownloadRuleInput();

    private FfiConverterTypeAutoDownloadRuleInput() {
    }

    @Override
    public AutoDownloadRuleInput read(ByteBuffer buf) {
        // Each read consumes bytes from buf's current position, so the argument order is the
        // decode order. The trailing null is a constructor argument that never comes from the
        // buffer.
        return new AutoDownloadRuleInput(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterTypeAutoDownloadSourceKind.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterTypeTransferAudioQuality.INSTANCE.read(buf),
                FfiConverterTypeAutoDownloadTranscodeFormat.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AutoDownloadRuleInput value) {
        // Only the eight encoded fields are counted; the source kind and transcode format enums
        // add a fixed 4 bytes each.
        long total = 0;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId());
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId());
        total += FfiConverterTypeAutoDownloadSourceKind.INSTANCE.allocationSize_I7RO_PI(value.getSourceKind());
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSourceId());
        total += FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getLimit_0hXNFcg());
        total += FfiConverterTypeTransferAudioQuality.INSTANCE.allocationSize_I7RO_PI(value.getQuality());
        total += FfiConverterTypeAutoDownloadTranscodeFormat.INSTANCE.allocationSize_I7RO_PI(value.getTranscodeFormat());
        total += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnabled());
        return total;
    }

    @Override
    public void write(AutoDownloadRuleInput value, ByteBuffer buf) {
        // Written in the order read expects; the enums go out as their ordinal plus one, so an
        // enum's first constant is stored as 1.
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
        FfiConverterTypeAutoDownloadSourceKind.INSTANCE.write(value.getSourceKind(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSourceId(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getLimit_0hXNFcg(), buf);
        FfiConverterTypeTransferAudioQuality.INSTANCE.write(value.getQuality(), buf);
        FfiConverterTypeAutoDownloadTranscodeFormat.INSTANCE.write(value.getTranscodeFormat(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnabled(), buf);
    }
}
