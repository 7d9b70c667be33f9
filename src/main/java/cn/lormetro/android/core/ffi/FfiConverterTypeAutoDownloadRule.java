/*
 * Converts an AutoDownloadRule to and from a ByteBuffer by handing each field to its own converter
 * in one fixed order. read rebuilds the eleven fields in that order, allocationSize_I7RO_PI adds
 * up their encoded sizes, and write emits them. All three must list the fields the same way, or
 * every later field is decoded from the wrong bytes. The class keeps no state, so its single
 * INSTANCE serves every caller.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAutoDownloadRule implements FfiConverterRustBuffer<AutoDownloadRule> {
    public static final FfiConverterTypeAutoDownloadRule INSTANCE = new FfiConverterTypeAutoDownloadRule();

    private FfiConverterTypeAutoDownloadRule() {
    }

    @Override
    public AutoDownloadRule read(ByteBuffer buf) {
        // Arguments are evaluated left to right and each read advances buf, so this argument order
        // is the decode order. Source kind and transcode format each take a 4-byte 1-based ordinal
        // and throw a RuntimeException when the value is out of range. The last argument is not
        // read from the buffer and is passed as null.
        return new AutoDownloadRule(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterTypeAutoDownloadSourceKind.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterOptionalUInt.INSTANCE.read(buf),
                FfiConverterTypeTransferAudioQuality.INSTANCE.read(buf),
                FfiConverterTypeAutoDownloadTranscodeFormat.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterString.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AutoDownloadRule value) {
        // The sum has one term per encoded field; the two enum fields shown here always add 4
        // bytes each, whatever constant is set.
        long total = 0;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId());
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId());
        total += FfiConverterTypeAutoDownloadSourceKind.INSTANCE.allocationSize_I7RO_PI(value.getSourceKind());
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSourceId());
        total += FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getLimit_0hXNFcg());
        total += FfiConverterTypeTransferAudioQuality.INSTANCE.allocationSize_I7RO_PI(value.getQuality());
        total += FfiConverterTypeAutoDownloadTranscodeFormat.INSTANCE.allocationSize_I7RO_PI(value.getTranscodeFormat());
        total += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getEnabled());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCreatedAt());
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUpdatedAt());
        return total;
    }

    @Override
    public void write(AutoDownloadRule value, ByteBuffer buf) {
        // Must mirror read: id, serverId, libraryId, sourceKind, sourceId, limit, quality,
        // transcodeFormat, enabled, createdAt, updatedAt.
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
        FfiConverterTypeAutoDownloadSourceKind.INSTANCE.write(value.getSourceKind(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSourceId(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getLimit_0hXNFcg(), buf);
        FfiConverterTypeTransferAudioQuality.INSTANCE.write(value.getQuality(), buf);
        FfiConverterTypeAutoDownloadTranscodeFormat.INSTANCE.write(value.getTranscodeFormat(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEnabled(), buf);
        FfiConverterString.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterString.INSTANCE.write(value.getUpdatedAt(), buf);
    }
}
