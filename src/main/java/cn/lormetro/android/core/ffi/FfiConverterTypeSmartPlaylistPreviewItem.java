/*
 * Encodes a SmartPlaylistPreviewItem as ten fields in a fixed sequence: id, name, artist name and
 * album name as strings, then optional track number, duration in seconds and year, the genre list,
 * an optional rating and an optional play count. Optional and sequence fields are handled by their
 * own converters, so the encoded length depends on which values are present and how many genres
 * there are. read, write and allocationSize_I7RO_PI all walk the same ten fields.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSmartPlaylistPreviewItem implements FfiConverterRustBuffer<SmartPlaylistPreviewItem> {

    public static final int $stable = 0;

    public static final FfiConverterTypeSmartPlaylistPreviewItem INSTANCE = new FfiConverterTypeSmartPlaylistPreviewItem();

    private FfiConverterTypeSmartPlaylistPreviewItem() {
    }

    @Override
    public SmartPlaylistPreviewItem lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SmartPlaylistPreviewItem liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SmartPlaylistPreviewItem read(ByteBuffer byteBuffer) {
        // Relies on left-to-right argument evaluation to consume fields in write's order. The four
        // strings and four optional UInts share converters, so a swapped position would still
        // decode without error yet put values in the wrong fields. The trailing null fills the
        // last constructor parameter.
        return new SmartPlaylistPreviewItem(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalUInt.INSTANCE.read(byteBuffer), FfiConverterOptionalUInt.INSTANCE.read(byteBuffer), FfiConverterOptionalUInt.INSTANCE.read(byteBuffer), FfiConverterSequenceString.INSTANCE.read(byteBuffer), FfiConverterOptionalUByte.INSTANCE.read(byteBuffer), FfiConverterOptionalUInt.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public void write(SmartPlaylistPreviewItem smartPlaylistPreviewItem, ByteBuffer byteBuffer) {
        FfiConverterString.INSTANCE.write(smartPlaylistPreviewItem.getId(), byteBuffer);
        FfiConverterString.INSTANCE.write(smartPlaylistPreviewItem.getName(), byteBuffer);
        FfiConverterString.INSTANCE.write(smartPlaylistPreviewItem.getArtistName(), byteBuffer);
        FfiConverterString.INSTANCE.write(smartPlaylistPreviewItem.getAlbumName(), byteBuffer);
        // The optional UInt fields written here and below must keep their positions relative to
        // each other, since nothing in the buffer tells them apart.
        FfiConverterOptionalUInt.INSTANCE.write(smartPlaylistPreviewItem.getTrackNumber_0hXNFcg(), byteBuffer);
        FfiConverterOptionalUInt.INSTANCE.write(smartPlaylistPreviewItem.getDurationSecs_0hXNFcg(), byteBuffer);
        FfiConverterOptionalUInt.INSTANCE.write(smartPlaylistPreviewItem.getYear_0hXNFcg(), byteBuffer);
        FfiConverterSequenceString.INSTANCE.write(smartPlaylistPreviewItem.getGenres(), byteBuffer);
        // Rating alone uses the optional UByte converter; read must call the same converter at the
        // same position.
        FfiConverterOptionalUByte.INSTANCE.write(smartPlaylistPreviewItem.getRating_7PGSa80(), byteBuffer);
        FfiConverterOptionalUInt.INSTANCE.write(smartPlaylistPreviewItem.getPlayCount_0hXNFcg(), byteBuffer);
    }

    @Override
    public long allocationSize_I7RO_PI(SmartPlaylistPreviewItem smartPlaylistPreviewItem) {
        // Sums the ten field sizes from last to first; the order of addition does not affect the
        // total, which grows with string lengths and genre count.
        return FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getPlayCount_0hXNFcg()) + FfiConverterOptionalUByte.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getRating_7PGSa80()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getGenres()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getYear_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getDurationSecs_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getTrackNumber_0hXNFcg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getAlbumName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getArtistName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(smartPlaylistPreviewItem.getId());
    }

    @Override
    public RustBuffer.ByValue lower(SmartPlaylistPreviewItem smartPlaylistPreviewItem) {
        return FfiConverterRustBuffer.super.lower(smartPlaylistPreviewItem);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SmartPlaylistPreviewItem smartPlaylistPreviewItem) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(smartPlaylistPreviewItem);
    }
}
