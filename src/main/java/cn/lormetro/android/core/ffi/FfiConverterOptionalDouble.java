/*
 * Encodes a nullable Double as a tag byte: 0 for null, or 1 followed by the 8 bytes
 * FfiConverterDouble writes. read decodes that layout back. The lift and lower methods defer to
 * the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalDouble implements FfiConverterRustBuffer<Double> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalDouble INSTANCE = new FfiConverterOptionalDouble();

   private FfiConverterOptionalDouble() {
   }

   @Override
   public long allocationSize_I7RO_PI(Double value) {
      if (value == null) {
         return 1L;
      }
      // A present value sizes to 8 + 1 = 9 bytes; a null sizes to the single tag byte.
      return FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value) + 1L;
   }

   @Override
   public Double lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public Double liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public Double read(ByteBuffer buf) {
      buf.getClass();
      // Only a tag of 0 means null; any other byte leads to reading 8 value bytes.
      if (buf.get() == 0) {
         return null;
      }
      return FfiConverterDouble.INSTANCE.read(buf);
   }

   @Override
   public void write(Double value, ByteBuffer buf) {
      buf.getClass();
      if (value == null) {
         buf.put((byte) 0);
         return;
      }
      buf.put((byte) 1);
      FfiConverterDouble.INSTANCE.write(value.doubleValue(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(Double value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Double value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
