/*
 * Encodes a GenreDetailResponse as an optional genre followed by a sequence of albums and a
 * sequence of tracks. allocationSize_I7RO_PI, write and read all take the fields in that order,
 * delegating each to the matching converter's shared INSTANCE.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGenreDetailResponse implements FfiConverterRustBuffer<GenreDetailResponse> {
   public static final FfiConverterTypeGenreDetailResponse INSTANCE = new FfiConverterTypeGenreDetailResponse();

   private FfiConverterTypeGenreDetailResponse() {
   }

   @Override
   public GenreDetailResponse lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public GenreDetailResponse liftFromRustBuffer(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
   }

   @Override
   public RustBuffer.ByValue lower(GenreDetailResponse value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(GenreDetailResponse value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(GenreDetailResponse value) {
      // Adds the optional genre's size to the encoded sizes of the album and track sequences. It
      // must agree with the bytes write produces.
      return FfiConverterOptionalTypeGenreInfo.INSTANCE.allocationSize_I7RO_PI(value.getGenre()) + FfiConverterSequenceTypeAlbumInfo.INSTANCE.allocationSize_I7RO_PI(value.getAlbums()) + FfiConverterSequenceTypeTrackInfo.INSTANCE.allocationSize_I7RO_PI(value.getTracks());
   }

   @Override
   public void write(GenreDetailResponse value, ByteBuffer buf) {
      // The genre is optional here, so a response with no genre still writes its album and track
      // sequences after it.
      FfiConverterOptionalTypeGenreInfo.INSTANCE.write(value.getGenre(), buf);
      FfiConverterSequenceTypeAlbumInfo.INSTANCE.write(value.getAlbums(), buf);
      FfiConverterSequenceTypeTrackInfo.INSTANCE.write(value.getTracks(), buf);
   }

   @Override
   public GenreDetailResponse read(ByteBuffer buf) {
      // Arguments evaluate left to right, so the genre, albums and tracks are decoded in write's
      // order. Changing the order in only one method would make albums be read from track bytes.
      return new GenreDetailResponse(FfiConverterOptionalTypeGenreInfo.INSTANCE.read(buf), FfiConverterSequenceTypeAlbumInfo.INSTANCE.read(buf), FfiConverterSequenceTypeTrackInfo.INSTANCE.read(buf));
   }
}
