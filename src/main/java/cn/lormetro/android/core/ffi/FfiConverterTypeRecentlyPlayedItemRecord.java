/*
 * Converts a RecentlyPlayedItemRecord to and from a sequence of ten fields. These are an optional
 * libraryId; four required strings for song id, title, artist and album name; optional albumId and
 * thumbnailUrl; a required lastPlayedAt string; and two longs for playCount and
 * totalPlayedDurationMs. allocationSize_I7RO_PI, read and write each walk that sequence in the
 * same order, using one shared converter per field type. The RustBuffer-level methods defer
 * unchanged to FfiConverterRustBuffer, and INSTANCE is the single stateless instance.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRecentlyPlayedItemRecord implements FfiConverterRustBuffer<RecentlyPlayedItemRecord> {
   public static final int $stable = 0;
   public static final FfiConverterTypeRecentlyPlayedItemRecord INSTANCE;

   /**
    * The size is summed field by field in write's order; the two long fields use the _2 size
    * method of FfiConverterLong.
    */
   @Override
   public long allocationSize_I7RO_PI(RecentlyPlayedItemRecord value) {
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
      long sum = 0L;
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getLibraryId());
      sum += stringConverter.allocationSize_I7RO_PI(value.getSongId());
      sum += stringConverter.allocationSize_I7RO_PI(value.getSongTitle());
      sum += stringConverter.allocationSize_I7RO_PI(value.getArtistName());
      sum += stringConverter.allocationSize_I7RO_PI(value.getAlbumName());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getAlbumId());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getThumbnailUrl());
      // lastPlayedAt is carried as a plain string rather than a numeric type, so its size varies
      // with its text.
      sum += stringConverter.allocationSize_I7RO_PI(value.getLastPlayedAt());
      sum += longConverter.allocationSize_I7RO_PI_2(value.getPlayCount());
      sum += longConverter.allocationSize_I7RO_PI_2(value.getTotalPlayedDurationMs());
      return sum;
   }

   /**
    * Java's left-to-right argument evaluation makes this list the decode order: the first read
    * fills libraryId, and the four required strings that follow are songId, songTitle, artistName
    * and albumName. Adjacent fields of the same type, such as playCount and totalPlayedDurationMs,
    * would silently swap if reordered.
    */
   @Override
   public RecentlyPlayedItemRecord read(ByteBuffer buf) {
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
      return new RecentlyPlayedItemRecord(optionalStringConverter.read(buf), stringConverter.read(buf),
            stringConverter.read(buf), stringConverter.read(buf), stringConverter.read(buf),
            optionalStringConverter.read(buf), optionalStringConverter.read(buf), stringConverter.read(buf),
            longConverter.read(buf), longConverter.read(buf));
   }

   /**
    * Starts with the optional libraryId; read expects that field first, so it must stay ahead of
    * songId.
    */
   @Override
   public void write(RecentlyPlayedItemRecord value, ByteBuffer buf) {
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      optionalStringConverter.write(value.getLibraryId(), buf);
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      stringConverter.write(value.getSongId(), buf);
      stringConverter.write(value.getSongTitle(), buf);
      stringConverter.write(value.getArtistName(), buf);
      stringConverter.write(value.getAlbumName(), buf);
      optionalStringConverter.write(value.getAlbumId(), buf);
      optionalStringConverter.write(value.getThumbnailUrl(), buf);
      stringConverter.write(value.getLastPlayedAt(), buf);
      FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
      longConverter.write(value.getPlayCount(), buf);
      longConverter.write(value.getTotalPlayedDurationMs(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(RecentlyPlayedItemRecord value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RecentlyPlayedItemRecord lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RecentlyPlayedItemRecord liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RecentlyPlayedItemRecord value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypeRecentlyPlayedItemRecord() {
   }

   static {
      INSTANCE = new FfiConverterTypeRecentlyPlayedItemRecord();
   }
}
