/*
 * Lets a nullable ULong cross the buffer as tag 0 for null, or as tag 1 followed by the
 * FfiConverterULong encoding of the unboxed long. The value is boxed here because a primitive long
 * cannot be null.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import kotlin.ULong;

public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULong> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

   private FfiConverterOptionalULong() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(ULong value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterULong converter = FfiConverterULong.INSTANCE;
         // The unboxed long is what the inner converter sizes and writes.
         long raw = UnsignedBoxes.unboxULong(value);
         size = converter.allocationSizeOf(raw) + 1L;
      }

      return size;
   }

   @Override
   public ULong read(ByteBuffer buf) {
      ULong result;
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         // The inner converter returns a raw long, which is boxed again so that null can still
         // signal absence.
         result = UnsignedBoxes.boxULong(FfiConverterULong.INSTANCE.readValue(buf));
      }

      return result;
   }

   @Override
   public void write(ULong value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterULong.INSTANCE.writeValue(UnsignedBoxes.unboxULong(value), buf);
      }

   }
}
