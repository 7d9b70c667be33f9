/*
 * Serializes lyric search requests for the native side. Each request has four required strings
 * (song id, title, artist and album), an optional path, an optional unsigned duration, a
 * LyricSearchSource value and an unsigned limit. The source field is nested through
 * FfiConverterTypeLyricSearchSource, so its encoding and size come from that converter.
 * allocationSize, write and read keep one field order, and lift and lower defer to
 * FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLyricSearchRequest implements FfiConverterRustBuffer<LyricSearchRequest> {
   public static final int $stable = 0;

   public static final FfiConverterTypeLyricSearchRequest INSTANCE = new FfiConverterTypeLyricSearchRequest();

   private FfiConverterTypeLyricSearchRequest() {
   }

   /**
    * Adds the sizes of the eight written fields, including the source value's size from its own
    * converter; it must stay in step with write or the buffer will be sized wrongly.
    */
   public long allocationSize_I7RO_PI(LyricSearchRequest request) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(request.getSongId())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(request.getTitle())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(request.getArtist()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(request.getAlbum())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(request.getPath())
              + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(request.getDurationMs_6VbMDqA())
              + FfiConverterTypeLyricSearchSource.INSTANCE.allocationSize_I7RO_PI(request.getSource()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(request.getLimit_pVg5ArA());
   }

   public LyricSearchRequest lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   public LyricSearchRequest liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   public LyricSearchRequest read(ByteBuffer buffer) {
      // The eight read calls run left to right in write's order, and only those eight fields come
      // from the buffer. The source read here throws a RuntimeException if its stored int is out
      // of range.
      return new LyricSearchRequest(FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterOptionalULong.INSTANCE.read(buffer), FfiConverterTypeLyricSearchSource.INSTANCE.read(buffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(buffer), null);
   }

   public void write(LyricSearchRequest request, ByteBuffer buffer) {
      FfiConverterString.INSTANCE.write(request.getSongId(), buffer);
      FfiConverterString.INSTANCE.write(request.getTitle(), buffer);
      FfiConverterString.INSTANCE.write(request.getArtist(), buffer);
      FfiConverterString.INSTANCE.write(request.getAlbum(), buffer);
      FfiConverterOptionalString.INSTANCE.write(request.getPath(), buffer);
      FfiConverterOptionalULong.INSTANCE.write(request.getDurationMs_6VbMDqA(), buffer);
      FfiConverterTypeLyricSearchSource.INSTANCE.write(request.getSource(), buffer);
      // The limit is written last, after the source value, so read must also take it last.
      FfiConverterUInt.INSTANCE.write_qim9Vi0(request.getLimit_pVg5ArA(), buffer);
   }

   public RustBuffer.ByValue lower(LyricSearchRequest request) {
      return FfiConverterRustBuffer.super.lower(request);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(LyricSearchRequest request) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(request);
   }
}
