/*
 * Converts TrackInfo records to and from a flat byte layout in a ByteBuffer by chaining one
 * converter per field in a fixed order. allocationSize_I7RO_PI adds up the per-field sizes, write
 * emits the fields, and read consumes them in the same sequence to rebuild a TrackInfo. The three
 * methods must list the fields identically, or every later field is decoded from the wrong bytes.
 * One shared INSTANCE serves all callers and holds no per-call state, and the lift and lower
 * methods hand off to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTrackInfo implements FfiConverterRustBuffer<TrackInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeTrackInfo INSTANCE;

    static {
        // The single instance is built once during class initialization, and the private
        // constructor below keeps other code from creating more.
        FfiConverterTypeTrackInfo ffiConverterTypeTrackInfo = new FfiConverterTypeTrackInfo();
        INSTANCE = ffiConverterTypeTrackInfo;
    }

    private FfiConverterTypeTrackInfo() {
    }

    /**
     * Delegates unchanged to the FfiConverterRustBuffer default; this class itself only defines
     * the field layout in read, write and allocationSize_I7RO_PI.
     */
    @Override
    public TrackInfo lift(RustBuffer.ByValue rustBufferByValue) {
        return FfiConverterRustBuffer.super.lift(rustBufferByValue);
    }

    /**
     * Plain delegation to the interface default, like lift.
     */
    @Override
    public TrackInfo liftFromRustBuffer(RustBuffer.ByValue rustBufferByValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rustBufferByValue);
    }

    /**
     * Sums the encoded size of each field, using the same converter per field as write. The plain
     * int and boolean fields go through allocationSize_I7RO_PI_2, while the strings, optionals and
     * sequences use allocationSize_I7RO_PI. A field added to write but not here leaves the
     * computed size short of what write puts.
     */
    @Override
    public long allocationSize_I7RO_PI(TrackInfo trackInfo) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getArtistId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getArtistName()) + FfiConverterSequenceTypeArtistRef.INSTANCE.allocationSize_I7RO_PI(trackInfo.getArtists()) + FfiConverterSequenceTypeArtistRef.INSTANCE.allocationSize_I7RO_PI(trackInfo.getAlbumArtists()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getArtistsDisplay()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getAlbumId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getAlbumName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getAlbumArtistName()) + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(trackInfo.getTrackNumber()) + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(trackInfo.getDiscNumber()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(trackInfo.getDurationSecs()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getThumbnailUrl()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(trackInfo.getStarred()) + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(trackInfo.getRating_7PGSa80()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(trackInfo.isMissing()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getFileFormat()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(trackInfo.getBitrate_0hXNFcg()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getLyrics()) + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(trackInfo.getYear()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getGenres()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(trackInfo.getPlayCount_0hXNFcg()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getLastPlayedAt()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getCreatedAt()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(trackInfo.getPath()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(trackInfo.getFileSizeBytes_6VbMDqA()) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(trackInfo.getAlbumGain()) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(trackInfo.getAlbumPeak()) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(trackInfo.getTrackGain()) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(trackInfo.getTrackPeak());
    }

    /**
     * Decodes the fields positionally from one buffer, and Java evaluates the arguments left to
     * right, so their order must match both write and the TrackInfo constructor's parameter order.
     * If any field converter throws, the exception propagates before the constructor runs, so no
     * partly built TrackInfo is returned.
     */
    @Override
    public TrackInfo read(ByteBuffer byteBuffer) {
        return new TrackInfo(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeArtistRef.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeArtistRef.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalInt.INSTANCE.read(byteBuffer), FfiConverterOptionalInt.INSTANCE.read(byteBuffer), FfiConverterInt.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterOptionalUByte.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalUInt.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalInt.INSTANCE.read(byteBuffer), FfiConverterSequenceString.INSTANCE.read(byteBuffer), FfiConverterOptionalUInt.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalULong.INSTANCE.read(byteBuffer), FfiConverterOptionalDouble.INSTANCE.read(byteBuffer), FfiConverterOptionalDouble.INSTANCE.read(byteBuffer), FfiConverterOptionalDouble.INSTANCE.read(byteBuffer), FfiConverterOptionalDouble.INSTANCE.read(byteBuffer), null);
    }

    /**
     * Writes the fields in the exact order read consumes them, each one after the previous in the
     * same buffer. The buffer needs at least allocationSize_I7RO_PI(trackInfo) bytes remaining, or
     * the ByteBuffer puts fail partway through.
     */
    @Override
    public void write(TrackInfo trackInfo, ByteBuffer byteBuffer) {
        FfiConverterString.INSTANCE.write(trackInfo.getId(), byteBuffer);
        FfiConverterString.INSTANCE.write(trackInfo.getName(), byteBuffer);
        FfiConverterString.INSTANCE.write(trackInfo.getArtistId(), byteBuffer);
        FfiConverterString.INSTANCE.write(trackInfo.getArtistName(), byteBuffer);
        FfiConverterSequenceTypeArtistRef.INSTANCE.write(trackInfo.getArtists(), byteBuffer);
        FfiConverterSequenceTypeArtistRef.INSTANCE.write(trackInfo.getAlbumArtists(), byteBuffer);
        FfiConverterString.INSTANCE.write(trackInfo.getArtistsDisplay(), byteBuffer);
        FfiConverterString.INSTANCE.write(trackInfo.getAlbumId(), byteBuffer);
        FfiConverterString.INSTANCE.write(trackInfo.getAlbumName(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(trackInfo.getAlbumArtistName(), byteBuffer);
        FfiConverterOptionalInt.INSTANCE.write(trackInfo.getTrackNumber(), byteBuffer);
        FfiConverterOptionalInt.INSTANCE.write(trackInfo.getDiscNumber(), byteBuffer);
        // The duration is the only numeric field written without an optional wrapper, so it is
        // always present in the encoding.
        FfiConverterInt.INSTANCE.write(trackInfo.getDurationSecs(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(trackInfo.getThumbnailUrl(), byteBuffer);
        // Starred, and missing two lines down, are plain booleans that are always encoded, while
        // the rating between them is optional.
        FfiConverterBoolean.INSTANCE.write(trackInfo.getStarred(), byteBuffer);
        FfiConverterOptionalUByte.INSTANCE.write(trackInfo.getRating_7PGSa80(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(trackInfo.isMissing(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(trackInfo.getFileFormat(), byteBuffer);
        FfiConverterOptionalUInt.INSTANCE.write(trackInfo.getBitrate_0hXNFcg(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(trackInfo.getLyrics(), byteBuffer);
        FfiConverterOptionalInt.INSTANCE.write(trackInfo.getYear(), byteBuffer);
        // Genres is one of three sequence fields, alongside artists and albumArtists.
        FfiConverterSequenceString.INSTANCE.write(trackInfo.getGenres(), byteBuffer);
        FfiConverterOptionalUInt.INSTANCE.write(trackInfo.getPlayCount_0hXNFcg(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(trackInfo.getLastPlayedAt(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(trackInfo.getCreatedAt(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(trackInfo.getPath(), byteBuffer);
        FfiConverterOptionalULong.INSTANCE.write(trackInfo.getFileSizeBytes_6VbMDqA(), byteBuffer);
        // The last four fields are optional doubles written back to back. Swapping two of them
        // here or in read would still decode without error, but each value would land in the wrong
        // field.
        FfiConverterOptionalDouble.INSTANCE.write(trackInfo.getAlbumGain(), byteBuffer);
        FfiConverterOptionalDouble.INSTANCE.write(trackInfo.getAlbumPeak(), byteBuffer);
        FfiConverterOptionalDouble.INSTANCE.write(trackInfo.getTrackGain(), byteBuffer);
        FfiConverterOptionalDouble.INSTANCE.write(trackInfo.getTrackPeak(), byteBuffer);
    }

    /**
     * Delegates to the interface default, matching lift on the outgoing side.
     */
    @Override
    public RustBuffer.ByValue lower(TrackInfo trackInfo) {
        return FfiConverterRustBuffer.super.lower(trackInfo);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(TrackInfo trackInfo) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(trackInfo);
    }
}
