/*
 * Wraps FfiConverterOptionalString in one more tag byte. Null is written as a single 0, and any
 * non-null String as 1 followed by whatever FfiConverterOptionalString writes for it. A Java
 * String cannot express a nested absent value, so a non-null input always carries the outer 1.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalOptionalString implements FfiConverterRustBuffer<String> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalOptionalString INSTANCE = new FfiConverterOptionalOptionalString();

   private FfiConverterOptionalOptionalString() {
   }

   @Override
   public long allocationSize_I7RO_PI(String value) {
      if (value == null) {
         return 1L;
      }
      // One byte for the outer tag on top of the inner converter's size; null needs only the outer
      // byte.
      return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
   }

   @Override
   public String liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public String read(ByteBuffer buf) {
      buf.getClass();
      // Only a 0 tag returns null here; otherwise decoding passes to FfiConverterOptionalString.
      if (buf.get() == 0) {
         return null;
      }
      return FfiConverterOptionalString.INSTANCE.read(buf);
   }

   @Override
   public void write(String value, ByteBuffer buf) {
      buf.getClass();
      if (value == null) {
         buf.put((byte) 0);
         return;
      }
      buf.put((byte) 1);
      FfiConverterOptionalString.INSTANCE.write(value, buf);
   }

   @Override
   public RustBuffer.ByValue lower(String value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public String lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }
}
