/*
 * Writes an EndpointHealthInfo into a ByteBuffer as five fields in order and reads them back
 * through the same per-field converters. The fields are a nested EndpointInfo, an
 * EndpointHealthStatus tag, a FfiConverterOptionalUInt value and two optional strings.
 * FfiConverterTypeEndpointInfo encodes the nested endpoint inline, so its whole layout comes
 * before the status tag. lift and lower rely on FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEndpointHealthInfo implements FfiConverterRustBuffer<EndpointHealthInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypeEndpointHealthInfo INSTANCE;

   private FfiConverterTypeEndpointHealthInfo() {
   }

   @Override
   public long allocationSize_I7RO_PI(final EndpointHealthInfo value) {
      // The size adds the nested endpoint's full size from its own converter, the fixed four bytes
      // of the status tag, and the sizes of the three optional fields.
      return 0L
              + FfiConverterTypeEndpointInfo.INSTANCE.allocationSize_I7RO_PI(value.getEndpoint())
              + FfiConverterTypeEndpointHealthStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
              + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getLatencyMs_0hXNFcg())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCheckedAt());
   }

   @Override
   public EndpointHealthInfo lift(final RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public EndpointHealthInfo liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public EndpointHealthInfo read(final ByteBuffer buf) {
      // The five reads run left to right in write's order and fill the first five constructor
      // arguments. The sixth argument is a literal null and takes nothing from the buffer.
      return new EndpointHealthInfo(FfiConverterTypeEndpointInfo.INSTANCE.read(buf), FfiConverterTypeEndpointHealthStatus.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
   }

   @Override
   public void write(final EndpointHealthInfo value, final ByteBuffer buf) {
      // write emits only these five fields, so their order must match read and allocationSize must
      // count the same five.
      FfiConverterTypeEndpointInfo.INSTANCE.write(value.getEndpoint(), buf);
      FfiConverterTypeEndpointHealthStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterOptionalUInt.INSTANCE.write(value.getLatencyMs_0hXNFcg(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getCheckedAt(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(final EndpointHealthInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final EndpointHealthInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   static {
      INSTANCE = new FfiConverterTypeEndpointHealthInfo();
   }
}
