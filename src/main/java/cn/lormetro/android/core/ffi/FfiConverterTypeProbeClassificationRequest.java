/*
 * Converts a ProbeClassificationRequest to and from RustBuffer bytes. The fields are the port, the
 * path, the status code, the header list and the body. The port and status code go through
 * FfiConverterUShort's readValue, writeValue and allocationSizeOf rather than the read, write and
 * allocationSize_I7RO_PI used for the other fields. All three methods keep the same five-field
 * order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeProbeClassificationRequest implements FfiConverterRustBuffer<ProbeClassificationRequest> {
   public static final FfiConverterTypeProbeClassificationRequest INSTANCE = new FfiConverterTypeProbeClassificationRequest();
   public static final int $stable = 0;

   @Override
   public ProbeClassificationRequest read(ByteBuffer buf) {
      // Trailing null fills the constructor marker of the unsigned-typed constructor
      return new ProbeClassificationRequest(FfiConverterUShort.INSTANCE.readValue(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.readValue(buf), FfiConverterSequenceTypeHttpHeader.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), null);
   }

   @Override
   public void write(ProbeClassificationRequest value, ByteBuffer buf) {
      // The port and status code are written through the unsigned-short converter's value methods,
      // placed at the first and third positions to match read.
      FfiConverterUShort.INSTANCE.writeValue(value.getPort_Mh2AYeg(), buf);
      FfiConverterString.INSTANCE.write(value.getPath(), buf);
      FfiConverterUShort.INSTANCE.writeValue(value.getStatusCode_Mh2AYeg(), buf);
      FfiConverterSequenceTypeHttpHeader.INSTANCE.write(value.getHeaders(), buf);
      FfiConverterString.INSTANCE.write(value.getBody(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(ProbeClassificationRequest value) {
      // Unsigned-short terms use allocationSizeOf, while the path, headers and body sizes vary
      // with their content.
      return FfiConverterUShort.INSTANCE.allocationSizeOf(value.getPort_Mh2AYeg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPath()) + FfiConverterUShort.INSTANCE.allocationSizeOf(value.getStatusCode_Mh2AYeg()) + FfiConverterSequenceTypeHttpHeader.INSTANCE.allocationSize_I7RO_PI(value.getHeaders()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBody());
   }

   @Override
   public ProbeClassificationRequest liftFromRustBuffer(RustBuffer.ByValue value) {
      // Delegates to the FfiConverterRustBuffer default, like the other lift and lower overrides
      // in this class.
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(ProbeClassificationRequest value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public ProbeClassificationRequest lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ProbeClassificationRequest value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypeProbeClassificationRequest() {
   }
}
