/*
 * Serializes a CurrentMediaSnapshot as thirteen fields written back to back. These are track id,
 * title, artist, optional artist id, album, optional album id, optional artwork URI, optional
 * duration, a favorite flag, and four optional doubles for album gain, album peak, track gain and
 * track peak. Which fields may be absent is fixed by the converter chosen for each one, not by any
 * flag in this class. allocationSize_I7RO_PI, read and write each list the fields in the same
 * sequence, and nothing else keeps them in step.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCurrentMediaSnapshot implements FfiConverterRustBuffer<CurrentMediaSnapshot> {
   public static final FfiConverterTypeCurrentMediaSnapshot INSTANCE = new FfiConverterTypeCurrentMediaSnapshot();

   private FfiConverterTypeCurrentMediaSnapshot() {}

   @Override
   public long allocationSize_I7RO_PI(CurrentMediaSnapshot value) {
      if (value == null) throw new NullPointerException();
      // The four gain and peak values share one converter type, so a mix-up among them would not
      // change this total; only their order in read and write decides which value lands in which
      // field.
      return (
         FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                       value.getTrackId()
         ) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                           value.getTitle()
         ) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                           value.getArtist()
         ) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                                                 value.getArtistId()
         ) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                           value.getAlbum()
         ) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                                                 value.getAlbumId()
         ) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                                                 value.getArtworkUri()
         ) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(
                                                 value.getDurationMs()
         ) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(
                                            value.isFavorite()
         ) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(
                                                  value.getAlbumGain()
         ) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(
                                                  value.getAlbumPeak()
         ) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(
                                                  value.getTrackGain()
         ) + FfiConverterOptionalDouble.INSTANCE.allocationSize_I7RO_PI(
                                                  value.getTrackPeak()
         )
      );
   }

   @Override
   public RustBuffer.ByValue lower(CurrentMediaSnapshot value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public CurrentMediaSnapshot lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public CurrentMediaSnapshot read(ByteBuffer buf) {
      if (buf == null) throw new NullPointerException();
      // Several neighbouring arguments have the same type (three strings first, four optional
      // doubles last), so the compiler cannot catch a reordering; each read must sit in the
      // constructor slot that matches the position write gave it.
      return new CurrentMediaSnapshot(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterOptionalLong.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterOptionalDouble.INSTANCE.read(buf),
         FfiConverterOptionalDouble.INSTANCE.read(buf),
         FfiConverterOptionalDouble.INSTANCE.read(buf),
         FfiConverterOptionalDouble.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(CurrentMediaSnapshot value, ByteBuffer buf) {
      if (value == null) throw new NullPointerException();
      if (buf == null) throw new NullPointerException();
      FfiConverterString.INSTANCE.write(value.getTrackId(), buf);
      FfiConverterString.INSTANCE.write(value.getTitle(), buf);
      FfiConverterString.INSTANCE.write(value.getArtist(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getArtistId(), buf);
      FfiConverterString.INSTANCE.write(value.getAlbum(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getAlbumId(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getArtworkUri(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getDurationMs(), buf);
      // isFavorite is the only required field that is not a string; it sits between the optional
      // duration and the four optional doubles, and read expects the boolean at exactly that
      // position.
      FfiConverterBoolean.INSTANCE.write(value.isFavorite(), buf);
      FfiConverterOptionalDouble.INSTANCE.write(value.getAlbumGain(), buf);
      FfiConverterOptionalDouble.INSTANCE.write(value.getAlbumPeak(), buf);
      FfiConverterOptionalDouble.INSTANCE.write(value.getTrackGain(), buf);
      FfiConverterOptionalDouble.INSTANCE.write(value.getTrackPeak(), buf);
   }
}
