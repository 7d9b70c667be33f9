/*
 * Encodes an ArtistRef as its id string followed by its name string, and decodes it in the same
 * order. Callers use the shared INSTANCE because the constructor is private. The lift and lower
 * methods only forward to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeArtistRef implements FfiConverterRustBuffer<ArtistRef> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeArtistRef INSTANCE = new FfiConverterTypeArtistRef();

   private FfiConverterTypeArtistRef() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull ArtistRef value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName());
   }

   @NotNull
   @Override
   public ArtistRef lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @NotNull
   @Override
   public ArtistRef liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @NotNull
   @Override
   public ArtistRef read(@NotNull ByteBuffer buf) {
      // Java evaluates arguments left to right, so the first string read becomes the id. Both
      // fields are strings, so swapping the order here or in write would not fail; it would
      // silently exchange id and name.
      return new ArtistRef(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
   }

   @Override
   public void write(@NotNull ArtistRef value, @NotNull ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getId(), buf);
      FfiConverterString.INSTANCE.write(value.getName(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(ArtistRef value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ArtistRef value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
