/*
 * Serializes an ArtistsResponse page as four fields in a fixed order: the ArtistInfo sequence, the
 * int total, the totalKnown flag and an optional PageCursor. Each field goes through its own
 * converter's INSTANCE. allocationSize_I7RO_PI, read and write must list the fields in the same
 * order, and the lift and lower overrides forward to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeArtistsResponse implements FfiConverterRustBuffer<ArtistsResponse> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeArtistsResponse INSTANCE = new FfiConverterTypeArtistsResponse();

   private FfiConverterTypeArtistsResponse() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull ArtistsResponse value) {
      // The estimate is the sum of the four fields' own estimates. A field added to
      // ArtistsResponse needs a term here as well as in read and write.
      return FfiConverterSequenceTypeArtistInfo.INSTANCE.allocationSize_I7RO_PI(value.getItems()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI(value.getTotal()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getTotalKnown()) + FfiConverterOptionalTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getNextCursor());
   }

   @NotNull
   @Override
   public ArtistsResponse lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @NotNull
   @Override
   public ArtistsResponse liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @NotNull
   @Override
   public ArtistsResponse read(@NotNull ByteBuffer buf) {
      // Left-to-right argument evaluation reads the items sequence first and the cursor last,
      // which mirrors write. A read that gets out of step would misread every byte that follows.
      return new ArtistsResponse(FfiConverterSequenceTypeArtistInfo.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalTypePageCursor.INSTANCE.read(buf));
   }

   @Override
   public void write(@NotNull ArtistsResponse value, @NotNull ByteBuffer buf) {
      FfiConverterSequenceTypeArtistInfo.INSTANCE.write(value.getItems(), buf);
      FfiConverterInt.INSTANCE.write(value.getTotal(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getTotalKnown(), buf);
      FfiConverterOptionalTypePageCursor.INSTANCE.write(value.getNextCursor(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(ArtistsResponse value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ArtistsResponse value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
