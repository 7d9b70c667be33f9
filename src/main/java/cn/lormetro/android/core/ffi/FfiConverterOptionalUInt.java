package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.UIntBox;

/**
 * UIntBox lets null stand for absence, which a primitive int cannot; encoded as tag 0, or tag 1
 * and the FfiConverterUInt encoding.
 */
public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<UIntBox> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

   private FfiConverterOptionalUInt() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(UIntBox value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterUInt converter = FfiConverterUInt.INSTANCE;
         int raw = value.data;
         // Inner size plus the tag byte.
         size = converter.allocationSize_j8A87jM(raw) + 1L;
      }

      return size;
   }

   @Override
   public UIntBox read(ByteBuffer buf) {
      UIntBox result;
      // Only tag 0 is null; others rebox the read value.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = new UIntBox(FfiConverterUInt.INSTANCE.read_OGnWXxg(buf));
      }

      return result;
   }

   @Override
   public void write(UIntBox value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterUInt.INSTANCE.write_qim9Vi0(value.data, buf);
      }

   }
}
