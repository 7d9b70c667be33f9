package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ULongBox;

/**
 * Boxes the primitive long so it can be null; tag 0 alone for null, otherwise tag 1 and the
 * FfiConverterULong encoding of data.
 */
public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULongBox> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

   private FfiConverterOptionalULong() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(ULongBox value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterULong converter = FfiConverterULong.INSTANCE;
         long raw = value.data;
         // Adds 1 for the tag.
         size = converter.allocationSize_PUiSbYQ(raw) + 1L;
      }

      return size;
   }

   @Override
   public ULongBox read(ByteBuffer buf) {
      ULongBox result;
      // Any nonzero tag reads a value.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = new ULongBox(FfiConverterULong.INSTANCE.read_I7RO_PI(buf));
      }

      return result;
   }

   @Override
   public void write(ULongBox value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterULong.INSTANCE.write_4PLdz1A(value.data, buf);
      }

   }
}
