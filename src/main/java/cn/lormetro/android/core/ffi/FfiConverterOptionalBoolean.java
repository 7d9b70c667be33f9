/*
 * Encodes a nullable Boolean as one tag byte: 0 for null, or 1 followed by the value as written by
 * FfiConverterBoolean. read decodes the same layout. allocationSize_I7RO_PI counts the tag plus
 * the inner size, and the lift and lower methods defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalBoolean implements FfiConverterRustBuffer<Boolean> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalBoolean INSTANCE = new FfiConverterOptionalBoolean();

   private FfiConverterOptionalBoolean() {
   }

   @Override
   public long allocationSize_I7RO_PI(Boolean value) {
      if (value == null) {
         return 1L;
      }
      // The extra 1 is the tag byte written before the value; null needs only that byte.
      return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value) + 1L;
   }

   @Override
   public Boolean lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public Boolean liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public Boolean read(ByteBuffer buf) {
      buf.getClass();
      // Any nonzero tag counts as present, so only 0 yields null without reading further.
      if (buf.get() == 0) {
         return null;
      }
      return FfiConverterBoolean.INSTANCE.read(buf);
   }

   @Override
   public void write(Boolean value, ByteBuffer buf) {
      buf.getClass();
      if (value == null) {
         buf.put((byte) 0);
         return;
      }
      buf.put((byte) 1);
      FfiConverterBoolean.INSTANCE.write(value.booleanValue(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(Boolean value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Boolean value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
