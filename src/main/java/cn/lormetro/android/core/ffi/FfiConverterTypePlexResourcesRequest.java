/*
 * Converts a PlexResourcesRequest to and from RustBuffer bytes as a required auth token string
 * followed by an optional product name. All three of read, write and allocationSize_I7RO_PI use
 * that two-field order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlexResourcesRequest implements FfiConverterRustBuffer<PlexResourcesRequest> {
   public static final FfiConverterTypePlexResourcesRequest INSTANCE = new FfiConverterTypePlexResourcesRequest();
   public static final int $stable = 0;

   @Override
   public PlexResourcesRequest read(ByteBuffer buf) {
      // The token is read first, then the optional product name; an absent name reads back as
      // absent.
      return new PlexResourcesRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
   }

   @Override
   public void write(PlexResourcesRequest value, ByteBuffer buf) {
      // Order must match read.
      FfiConverterString.INSTANCE.write(value.getAuthToken(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getProductName(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(PlexResourcesRequest value) {
      // Size is the token's encoded size plus the optional name's; splitting it into a local does
      // not change the sum.
      long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAuthToken());
      return size + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getProductName());
   }

   @Override
   public PlexResourcesRequest liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PlexResourcesRequest value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public PlexResourcesRequest lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PlexResourcesRequest value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypePlexResourcesRequest() {
   }
}
