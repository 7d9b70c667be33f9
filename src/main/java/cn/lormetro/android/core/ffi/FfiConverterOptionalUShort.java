/*
 * Encodes an optional unsigned 16-bit value into a byte buffer and decodes it back. The layout is
 * a one-byte tag, which is 0 for null and 1 for a value, followed by FfiConverterUShort's bytes
 * when the value is present; read, write and allocationSize_I7RO_PI all keep to this layout.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import kotlin.UShort;

public final class FfiConverterOptionalUShort implements FfiConverterRustBuffer<UShort> {
   /**
    * This is the single shared converter, and the private constructor stops any other instance
    * from being made.
    */
   public static final FfiConverterOptionalUShort INSTANCE = new FfiConverterOptionalUShort();

   public static final int $stable = 0;

   private FfiConverterOptionalUShort() {}

   @Override
   public UShort read(ByteBuffer buf) {
      // A leading zero byte marks an absent value
      if (buf.get() == 0) {
         return null;
      }
      // Any nonzero tag, not only 1, counts as present, and the value's bytes start right after
      // the tag.
      short value = FfiConverterUShort.INSTANCE.readValue(buf);
      return UnsignedBoxes.boxUShort(value);
   }

   @Override
   public void write(UShort value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
         return;
      }
      buf.put((byte)1);
      FfiConverterUShort.INSTANCE.writeValue(UnsignedBoxes.unboxUShort(value), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(UShort value) {
      if (value == null) {
         return 1L;
      }
      // The size is one tag byte plus the value's own size, matching what write emits; null needs
      // only the tag, so it is 1.
      return FfiConverterUShort.INSTANCE.allocationSizeOf(UnsignedBoxes.unboxUShort(value)) + 1L;
   }

   @Override
   public UShort lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public UShort liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(UShort value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(UShort value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
