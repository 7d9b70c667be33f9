/*
 * Converts a QueueTrackMetadata value to and from a flat byte layout of sixteen fields. Each field
 * is handled by the shared converter for its type: strings, optional strings, a sequence of
 * ArtistRef, an optional long, booleans and optional doubles. allocationSize_I7RO_PI, write and
 * read walk the fields in one fixed order, from title through to artistsDisplay, so the three
 * methods must be edited together. The lower, lift and RustBuffer methods pass straight to the
 * FfiConverterRustBuffer defaults unchanged. The class keeps no state of its own, and outside the
 * class it is reached only through INSTANCE.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeQueueTrackMetadata implements FfiConverterRustBuffer<QueueTrackMetadata> {
   public static final int $stable = 0;
   /**
    * Single shared instance, created once in the static initializer; the private constructor keeps
    * any other instance from being made outside this class.
    */
   public static final FfiConverterTypeQueueTrackMetadata INSTANCE;

   /**
    * Returns the byte count by adding the size each field's converter reports, in the same order
    * write emits the fields. The total depends on content, because strings, optional values and
    * the artist list vary in length. A field added to write needs its size added here too.
    */
   @Override
   public long allocationSize_I7RO_PI(QueueTrackMetadata value) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
      FfiConverterOptionalDouble optionalDoubleConverter = FfiConverterOptionalDouble.INSTANCE;
      long sum = 0L;
      sum += stringConverter.allocationSize_I7RO_PI(value.getTitle());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getArtistId());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getArtist());
      sum += FfiConverterSequenceTypeArtistRef.INSTANCE.allocationSize_I7RO_PI(value.getArtists());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getAlbumId());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getAlbum());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getArtworkUri());
      sum += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getDurationMs());
      sum += optionalStringConverter.allocationSize_I7RO_PI(value.getLibraryId());
      sum += booleanConverter.allocationSize_I7RO_PI_2(value.isFavorite());
      sum += optionalDoubleConverter.allocationSize_I7RO_PI(value.getAlbumGain());
      sum += optionalDoubleConverter.allocationSize_I7RO_PI(value.getAlbumPeak());
      sum += optionalDoubleConverter.allocationSize_I7RO_PI(value.getTrackGain());
      sum += optionalDoubleConverter.allocationSize_I7RO_PI(value.getTrackPeak());
      sum += booleanConverter.allocationSize_I7RO_PI_2(value.isRoaming());
      sum += stringConverter.allocationSize_I7RO_PI(value.getArtistsDisplay());
      return sum;
   }

   /**
    * Builds the record from the buffer's current position. Java evaluates constructor arguments
    * left to right, so the argument list itself is the decode order; moving one argument would
    * hand every later field the wrong bytes.
    */
   @Override
   public QueueTrackMetadata read(ByteBuffer buf) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
      FfiConverterOptionalDouble optionalDoubleConverter = FfiConverterOptionalDouble.INSTANCE;
      // Fields are read in the same order in which write() serializes them.
      return new QueueTrackMetadata(stringConverter.read(buf), optionalStringConverter.read(buf),
            optionalStringConverter.read(buf), FfiConverterSequenceTypeArtistRef.INSTANCE.read(buf),
            optionalStringConverter.read(buf), optionalStringConverter.read(buf), optionalStringConverter.read(buf),
            FfiConverterOptionalLong.INSTANCE.read(buf), optionalStringConverter.read(buf), booleanConverter.read(buf),
            optionalDoubleConverter.read(buf), optionalDoubleConverter.read(buf), optionalDoubleConverter.read(buf),
            optionalDoubleConverter.read(buf), booleanConverter.read(buf), stringConverter.read(buf));
   }

   /**
    * Appends the fields in the exact order read expects, title first and artistsDisplay last. The
    * same buf is passed to each field converter in turn, so each continues where the previous one
    * stopped.
    */
   @Override
   public void write(QueueTrackMetadata value, ByteBuffer buf) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      stringConverter.write(value.getTitle(), buf);
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      optionalStringConverter.write(value.getArtistId(), buf);
      optionalStringConverter.write(value.getArtist(), buf);
      FfiConverterSequenceTypeArtistRef.INSTANCE.write(value.getArtists(), buf);
      optionalStringConverter.write(value.getAlbumId(), buf);
      optionalStringConverter.write(value.getAlbum(), buf);
      optionalStringConverter.write(value.getArtworkUri(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getDurationMs(), buf);
      optionalStringConverter.write(value.getLibraryId(), buf);
      FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
      booleanConverter.write(value.isFavorite(), buf);
      FfiConverterOptionalDouble optionalDoubleConverter = FfiConverterOptionalDouble.INSTANCE;
      optionalDoubleConverter.write(value.getAlbumGain(), buf);
      optionalDoubleConverter.write(value.getAlbumPeak(), buf);
      optionalDoubleConverter.write(value.getTrackGain(), buf);
      optionalDoubleConverter.write(value.getTrackPeak(), buf);
      booleanConverter.write(value.isRoaming(), buf);
      stringConverter.write(value.getArtistsDisplay(), buf);
   }

   /**
    * Delegates to the FfiConverterRustBuffer default; none of the four RustBuffer-level overrides
    * here adds behaviour of its own.
    */
   @Override
   public RustBuffer.ByValue lower(QueueTrackMetadata value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public QueueTrackMetadata lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public QueueTrackMetadata liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(QueueTrackMetadata value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   /**
    * Private so that INSTANCE remains the only instance.
    */
   private FfiConverterTypeQueueTrackMetadata() {
   }

   static {
      INSTANCE = new FfiConverterTypeQueueTrackMetadata();
   }
}
