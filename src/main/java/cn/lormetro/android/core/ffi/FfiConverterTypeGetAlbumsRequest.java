/*
 * Serializes a GetAlbumsRequest as optional artist and genre ids, a page cursor, then an optional
 * sort field, sort order and semantic filter. The cursor is the only field written with a
 * non-optional converter. Size, write and read follow the same six-field order, so a field change
 * must be made in all three.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetAlbumsRequest implements FfiConverterRustBuffer<GetAlbumsRequest> {
   public static final FfiConverterTypeGetAlbumsRequest INSTANCE = new FfiConverterTypeGetAlbumsRequest();

   private FfiConverterTypeGetAlbumsRequest() {
   }

   @Override
   public GetAlbumsRequest lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public GetAlbumsRequest liftFromRustBuffer(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
   }

   @Override
   public RustBuffer.ByValue lower(GetAlbumsRequest value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(GetAlbumsRequest value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(GetAlbumsRequest value) {
      // Sums the six field sizes, each from the same converter write uses for that field, so the
      // total matches the bytes written.
      return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getArtistId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getGenreId()) + FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor()) + FfiConverterOptionalTypeSortField.INSTANCE.allocationSize_I7RO_PI(value.getSortBy()) + FfiConverterOptionalTypeSortOrder.INSTANCE.allocationSize_I7RO_PI(value.getSortOrder()) + FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.allocationSize_I7RO_PI(value.getSemanticFilter());
   }

   @Override
   public void write(GetAlbumsRequest value, ByteBuffer buf) {
      // The artist and genre ids both use the optional-string converter. If read swapped them, the
      // request would decode with the two filters exchanged and raise no error.
      FfiConverterOptionalString.INSTANCE.write(value.getArtistId(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getGenreId(), buf);
      // The cursor sits between the ids and the sort options and is written with the plain
      // page-cursor converter, not an optional one.
      FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
      FfiConverterOptionalTypeSortField.INSTANCE.write(value.getSortBy(), buf);
      FfiConverterOptionalTypeSortOrder.INSTANCE.write(value.getSortOrder(), buf);
      FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.write(value.getSemanticFilter(), buf);
   }

   @Override
   public GetAlbumsRequest read(ByteBuffer buf) {
      // Java evaluates these arguments left to right, so the six read calls consume the fields in
      // write's order: artist id, genre id, cursor, sort field, sort order, semantic filter.
      return new GetAlbumsRequest(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypePageCursor.INSTANCE.read(buf), FfiConverterOptionalTypeSortField.INSTANCE.read(buf), FfiConverterOptionalTypeSortOrder.INSTANCE.read(buf), FfiConverterOptionalTypeLibrarySemanticFilter.INSTANCE.read(buf));
   }
}
