package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import kotlin.UInt;

/**
 * UInt lets null stand for absence, which a primitive int cannot; encoded as tag 0, or tag 1
 * and the FfiConverterUInt encoding.
 */
public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<UInt> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

   private FfiConverterOptionalUInt() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(UInt value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterUInt converter = FfiConverterUInt.INSTANCE;
         int raw = UnsignedBoxes.unboxUInt(value);
         // Inner size plus the tag byte.
         size = converter.allocationSize_j8A87jM(raw) + 1L;
      }

      return size;
   }

   @Override
   public UInt read(ByteBuffer buf) {
      UInt result;
      // Only tag 0 is null; others rebox the read value.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = UnsignedBoxes.boxUInt(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf));
      }

      return result;
   }

   @Override
   public void write(UInt value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterUInt.INSTANCE.write_qim9Vi0(UnsignedBoxes.unboxUInt(value), buf);
      }

   }
}
