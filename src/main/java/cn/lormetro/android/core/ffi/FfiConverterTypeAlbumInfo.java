/*
 * Encodes and decodes AlbumInfo as sixteen fields laid out back to back in a ByteBuffer, handing
 * each field to the converter for its type: strings, optional strings, artist-reference lists,
 * ints, a boolean, an optional unsigned byte and an optional unsigned int. lift and lower defer to
 * the FfiConverterRustBuffer defaults. read, write and allocationSize_I7RO_PI share one implicit
 * contract: the same fields in the same order. Adding or moving a field means editing all three
 * together.
 */
package cn.lormetro.android.core.ffi;

public final class FfiConverterTypeAlbumInfo implements FfiConverterRustBuffer<AlbumInfo> {
    public static final FfiConverterTypeAlbumInfo INSTANCE = new FfiConverterTypeAlbumInfo();

    private FfiConverterTypeAlbumInfo() {}

    public AlbumInfo lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    public AlbumInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    /**
     * Each converter advances buf past the bytes it consumes, so the arguments must appear in the
     * exact order write emits them. Java's left-to-right argument evaluation makes that order
     * hold. The last constructor argument is the literal null, which reads nothing from buf, so
     * exactly sixteen fields are consumed.
     */
    public AlbumInfo read(java.nio.ByteBuffer buf) {
        return new AlbumInfo(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterSequenceTypeArtistRef.INSTANCE.read(buf),
            FfiConverterSequenceTypeArtistRef.INSTANCE.read(buf),
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalInt.INSTANCE.read(buf),
            FfiConverterInt.INSTANCE.read(buf),
            FfiConverterInt.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterOptionalUByte.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterOptionalUInt.INSTANCE.read(buf),
            null);
    }

    /**
     * Returns the byte count write will produce for this value, as the sum of each field's encoded
     * size. Optional, string and list fields vary with their contents, so the total depends on the
     * value. The Int and Boolean fields go through the allocationSize_I7RO_PI_2 overload.
     */
    public long allocationSize_I7RO_PI(AlbumInfo value) {
        return
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getArtistId())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getArtistName())
            + FfiConverterSequenceTypeArtistRef.INSTANCE.allocationSize_I7RO_PI(value.getArtists())
            + FfiConverterSequenceTypeArtistRef.INSTANCE.allocationSize_I7RO_PI(value.getAlbumArtists())
            + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getArtistsDisplay())
            + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getYear())
            + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTrackCount())
            + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getDurationSecs())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getThumbnailUrl())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getStarred())
            + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(value.getRating_7PGSa80())
            + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFileFormat())
            + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getBitrate_0hXNFcg());
    }

    public RustBuffer.ByValue lower(AlbumInfo value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(AlbumInfo value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    /**
     * Writes the fields in the order read consumes them and allocationSize_I7RO_PI counts them.
     * buf needs room for at least the size allocationSize_I7RO_PI reports for this value.
     */
    public void write(AlbumInfo value, java.nio.ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
        FfiConverterString.INSTANCE.write(value.getName(), buf);
        FfiConverterString.INSTANCE.write(value.getArtistId(), buf);
        FfiConverterString.INSTANCE.write(value.getArtistName(), buf);
        FfiConverterSequenceTypeArtistRef.INSTANCE.write(value.getArtists(), buf);
        FfiConverterSequenceTypeArtistRef.INSTANCE.write(value.getAlbumArtists(), buf);
        FfiConverterString.INSTANCE.write(value.getArtistsDisplay(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getYear(), buf);
        FfiConverterInt.INSTANCE.write(value.getTrackCount(), buf);
        FfiConverterInt.INSTANCE.write(value.getDurationSecs(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getThumbnailUrl(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getStarred(), buf);
        FfiConverterOptionalUByte.INSTANCE.write(value.getRating_7PGSa80(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFileFormat(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getBitrate_0hXNFcg(), buf);
    }
}
