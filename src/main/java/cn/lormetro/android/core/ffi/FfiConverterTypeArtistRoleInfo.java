/*
 * Converts an ArtistRoleInfo to and from a buffer as a key string followed by a boolean, using the
 * single INSTANCE. The size estimate, read and write each walk the fields in this order, and the
 * lift and lower methods forward to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeArtistRoleInfo implements FfiConverterRustBuffer<ArtistRoleInfo> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeArtistRoleInfo INSTANCE = new FfiConverterTypeArtistRoleInfo();

   private FfiConverterTypeArtistRoleInfo() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull ArtistRoleInfo value) {
      // The total is the key string's estimate plus whatever FfiConverterBoolean reports for the
      // flag.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getKey()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.isDefault());
   }

   @NotNull
   @Override
   public ArtistRoleInfo lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @NotNull
   @Override
   public ArtistRoleInfo liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @NotNull
   @Override
   public ArtistRoleInfo read(@NotNull ByteBuffer buf) {
      // The string must be consumed before the boolean because write puts them in that order.
      // Left-to-right argument evaluation hands them to the constructor in the same sequence.
      return new ArtistRoleInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
   }

   @Override
   public void write(@NotNull ArtistRoleInfo value, @NotNull ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getKey(), buf);
      FfiConverterBoolean.INSTANCE.write(value.isDefault(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(ArtistRoleInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ArtistRoleInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
