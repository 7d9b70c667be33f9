/*
 * Converts a SearchHit to and from a ByteBuffer as eleven fields in a row, each handled by the
 * converter for its type. The id and title use required strings, the item type uses an enum
 * converter, and the other strings, the duration and the bitrate use optional converters.
 * allocationSize_I7RO_PI sums each field's size, write puts the fields out in order, and read
 * rebuilds the SearchHit by taking them in that same order. Each read just takes the next value
 * from the buffer, so if the three methods list the fields in a different sequence, every later
 * field is misread.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSearchHit implements FfiConverterRustBuffer<SearchHit> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSearchHit INSTANCE = new FfiConverterTypeSearchHit();

   private FfiConverterTypeSearchHit() {
   }

   @Override
   public long allocationSize_I7RO_PI(SearchHit value) {
      long sizeForId = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
      long sizeForLibraryId = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId());
      long sizeForItemType = FfiConverterTypeSearchItemType.INSTANCE.allocationSize_I7RO_PI(value.getItemType());
      long sizeForTitle = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle());
      long sizeForSubtitle = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSubtitle());
      long sizeForArtistName = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getArtistName());
      long sizeForAlbumName = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAlbumName());
      long sizeForThumbnailUrl = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getThumbnailUrl());
      // Duration goes through the optional signed int converter, while bitrate goes through the
      // optional unsigned int converter. Keep each field paired with its own converter when
      // reordering or adding fields.
      long sizeForDurationSecs = FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getDurationSecs());
      long sizeForFileFormat = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFileFormat());
      long sizeForBitrate = FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getBitrate_0hXNFcg());
      return sizeForId + sizeForLibraryId + sizeForItemType + sizeForTitle + sizeForSubtitle + sizeForArtistName + sizeForAlbumName + sizeForThumbnailUrl + sizeForDurationSecs + sizeForFileFormat + sizeForBitrate;
   }

   @Override
   public SearchHit read(ByteBuffer buf) {
      // Arguments are evaluated left to right, so these reads run in constructor-parameter order.
      // That order must match the write order below, field for field.
      return new SearchHit(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypeSearchItemType.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), null);
   }

   @Override
   public void write(SearchHit value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getId(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
      FfiConverterTypeSearchItemType.INSTANCE.write(value.getItemType(), buf);
      FfiConverterString.INSTANCE.write(value.getTitle(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getSubtitle(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getArtistName(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getAlbumName(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getThumbnailUrl(), buf);
      FfiConverterOptionalInt.INSTANCE.write(value.getDurationSecs(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getFileFormat(), buf);
      FfiConverterOptionalUInt.INSTANCE.write(value.getBitrate_0hXNFcg(), buf);
   }
}
