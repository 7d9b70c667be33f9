/*
 * Encodes a nullable Long as a tag byte: 0 for null, or 1 followed by the 8 bytes FfiConverterLong
 * writes. read decodes that layout back, returning null when the tag is 0. The lift and lower
 * methods defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalLong implements FfiConverterRustBuffer<Long> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalLong INSTANCE = new FfiConverterOptionalLong();

   private FfiConverterOptionalLong() {
   }

   @Override
   public long allocationSize_I7RO_PI(Long value) {
      if (value == null) {
         return 1L;
      }
      // A present value takes 8 + 1 = 9 bytes; null takes just the 1 tag byte.
      return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value) + 1L;
   }

   @Override
   public Long lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public Long liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public Long read(ByteBuffer buf) {
      buf.getClass();
      if (buf.get() == 0) {
         return null;
      }
      return FfiConverterLong.INSTANCE.read(buf);
   }

   @Override
   public void write(Long value, ByteBuffer buf) {
      buf.getClass();
      // Null writes only the 0 tag, so read stops after that byte.
      if (value == null) {
         buf.put((byte) 0);
         return;
      }
      buf.put((byte) 1);
      FfiConverterLong.INSTANCE.write(value.longValue(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(Long value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Long value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
