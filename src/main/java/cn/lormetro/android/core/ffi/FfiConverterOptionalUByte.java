package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import kotlin.UByte;

/**
 * Uses UByte because a primitive byte cannot be null; absence is tag 0, presence is tag 1 then
 * the FfiConverterUByte encoding of data.
 */
public final class FfiConverterOptionalUByte implements FfiConverterRustBuffer<UByte> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalUByte INSTANCE = new FfiConverterOptionalUByte();

   private FfiConverterOptionalUByte() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(UByte value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterUByte converter = FfiConverterUByte.INSTANCE;
         byte raw = UnsignedBoxes.unboxUByte(value);
         // Tag plus inner size.
         size = converter.allocationSize_qRK8ubM(raw) + 1L;
      }

      return size;
   }

   @Override
   public UByte read(ByteBuffer buf) {
      UByte result;
      // Nonzero tags read a value and rebox it.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = UnsignedBoxes.boxUByte(FfiConverterUByte.INSTANCE.read_Wa3L5BU(buf));
      }

      return result;
   }

   @Override
   public void write(UByte value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterUByte.INSTANCE.write_0ky7B_Q(UnsignedBoxes.unboxUByte(value), buf);
      }

   }
}
