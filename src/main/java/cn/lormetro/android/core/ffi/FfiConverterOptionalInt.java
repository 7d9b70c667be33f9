/*
 * Encodes a nullable Integer as a tag byte: 0 for null, or 1 followed by the 4 bytes
 * FfiConverterInt writes. read turns the same layout back into an Integer or null. Sizing, reading
 * and writing must agree on that tag so that buffers built here can be decoded here. The lift and
 * lower methods defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalInt implements FfiConverterRustBuffer<Integer> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalInt INSTANCE = new FfiConverterOptionalInt();

   private FfiConverterOptionalInt() {
   }

   @Override
   public long allocationSize_I7RO_PI(Integer value) {
      if (value == null) {
         return 1L;
      }
      // Present values take 4 + 1 = 5 bytes; null takes only the tag byte.
      return FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value) + 1L;
   }

   @Override
   public Integer lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public Integer liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public Integer read(ByteBuffer buf) {
      buf.getClass();
      if (buf.get() == 0) {
         return null;
      }
      return FfiConverterInt.INSTANCE.read(buf);
   }

   @Override
   public void write(Integer value, ByteBuffer buf) {
      buf.getClass();
      if (value == null) {
         buf.put((byte) 0);
         return;
      }
      buf.put((byte) 1);
      // Unboxing happens after the null check, so it never meets a null here.
      FfiConverterInt.INSTANCE.write(value.intValue(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(Integer value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Integer value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
