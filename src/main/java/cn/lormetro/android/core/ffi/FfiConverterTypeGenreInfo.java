/*
 * Converts a GenreInfo into an id, a name, a track count and an album count, and back again, using
 * the same field order in each method.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGenreInfo implements FfiConverterRustBuffer<GenreInfo> {
   public static final FfiConverterTypeGenreInfo INSTANCE = new FfiConverterTypeGenreInfo();

   private FfiConverterTypeGenreInfo() {
   }

   @Override
   public GenreInfo lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public GenreInfo liftFromRustBuffer(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
   }

   @Override
   public RustBuffer.ByValue lower(GenreInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(GenreInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(GenreInfo value) {
      // The two counts are sized with the int converter's allocationSize_I7RO_PI_2, and the
      // strings with the string converter.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTrackCount()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getAlbumCount());
   }

   @Override
   public void write(GenreInfo value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getId(), buf);
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      // The track count comes before the album count. Both are ints, so swapping them in read
      // alone would still decode without error but put each count in the other field.
      FfiConverterInt.INSTANCE.write(value.getTrackCount(), buf);
      FfiConverterInt.INSTANCE.write(value.getAlbumCount(), buf);
   }

   @Override
   public GenreInfo read(ByteBuffer buf) {
      // Arguments evaluate left to right: id, name, track count, album count, matching write.
      return new GenreInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf));
   }
}
