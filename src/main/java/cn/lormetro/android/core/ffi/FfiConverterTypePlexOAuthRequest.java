/*
 * Converts a PlexOAuthRequest to and from RustBuffer bytes. It writes the product name, the
 * optional forward URL, the optional timeout and the optional poll interval in that order, and
 * read consumes them in the same order. allocationSize_I7RO_PI adds the same four sizes so a
 * buffer can be sized before writing.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlexOAuthRequest implements FfiConverterRustBuffer<PlexOAuthRequest> {
   public static final FfiConverterTypePlexOAuthRequest INSTANCE = new FfiConverterTypePlexOAuthRequest();
   public static final int $stable = 0;

   @Override
   public PlexOAuthRequest read(ByteBuffer buf) {
      // Argument order is the wire order. Only the product name is a plain String; the other three
      // go through the optional converters, so an absent value there reads back as absent rather
      // than shifting the stream.
      return new PlexOAuthRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf));
   }

   @Override
   public void write(PlexOAuthRequest value, ByteBuffer buf) {
      // Order must match read exactly; moving the two Optional-long writes would swap the timeout
      // and the poll interval on the other side without any error.
      FfiConverterString.INSTANCE.write(value.getProductName(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getForwardUrl(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getTimeoutSecs(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getPollIntervalSecs(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(PlexOAuthRequest value) {
      // The total varies with the string lengths and with whether each optional field is present.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getProductName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getForwardUrl()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getTimeoutSecs()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getPollIntervalSecs());
   }

   @Override
   public PlexOAuthRequest liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PlexOAuthRequest value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public PlexOAuthRequest lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PlexOAuthRequest value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypePlexOAuthRequest() {
   }
}
