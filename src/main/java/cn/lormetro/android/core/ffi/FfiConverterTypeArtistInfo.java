/*
 * Encodes and decodes ArtistInfo as eleven consecutive fields in a ByteBuffer, each handled by the
 * converter for its type: strings, optional strings, two ints, a boolean, an optional unsigned
 * byte and an optional unsigned int. read, write and allocationSize_I7RO_PI must list the fields
 * in the same order, because each converter reads or writes at the buffer's current position.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeArtistInfo implements FfiConverterRustBuffer<ArtistInfo> {
    public static final FfiConverterTypeArtistInfo INSTANCE = new FfiConverterTypeArtistInfo();

    private FfiConverterTypeArtistInfo() {}

    public ArtistInfo lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    public ArtistInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    /**
     * Arguments evaluate left to right, so their order is the wire order: id, libraryId, name,
     * albumCount, trackCount, thumbnailUrl, starred, getRating_7PGSa80, fileFormat,
     * getBitrate_0hXNFcg, biography. The final null argument reads nothing, so exactly eleven
     * fields are consumed.
     */
    public ArtistInfo read(java.nio.ByteBuffer buf) {
        return new ArtistInfo(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterInt.INSTANCE.read(buf),
            FfiConverterInt.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterOptionalUByte.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalUInt.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            null);
    }

    /**
     * The sum of the eleven encoded field sizes. Its string, optional and list-free numeric terms
     * together make the total depend on the value's contents.
     */
    public long allocationSize_I7RO_PI(ArtistInfo value) {
        return
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
            + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getAlbumCount())
            + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTrackCount())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getThumbnailUrl())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getStarred())
            + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getRating_7PGSa80())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFileFormat())
            + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getBitrate_0hXNFcg())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getBiography());
    }

    public RustBuffer.ByValue lower(ArtistInfo value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(ArtistInfo value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    /**
     * Mirrors read field for field. A field added here without a matching read and size term would
     * shift every later field on the decoding side.
     */
    public void write(ArtistInfo value, java.nio.ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterInt.INSTANCE.write(value.getAlbumCount(), buf);
        FfiConverterInt.INSTANCE.write(value.getTrackCount(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getThumbnailUrl(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getStarred(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getRating_7PGSa80(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFileFormat(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getBitrate_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getBiography(), buf);
    }
}
