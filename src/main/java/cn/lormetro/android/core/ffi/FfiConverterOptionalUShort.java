package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.UShortValue;

/**
 * Encodes an optional u16 as a one-byte presence flag, followed by the value only when present.
 */
public final class FfiConverterOptionalUShort implements FfiConverterRustBuffer<UShortValue> {
   public static final FfiConverterOptionalUShort INSTANCE = new FfiConverterOptionalUShort();

   public static final int $stable = 0;

   private FfiConverterOptionalUShort() {}

   @Override
   public UShortValue read(ByteBuffer buf) {
      // A leading zero byte marks an absent value
      if (buf.get() == 0) {
         return null;
      }
      short value = FfiConverterUShort.INSTANCE.read_BwKQO78(buf);
      return new UShortValue(value);
   }

   @Override
   public void write(UShortValue value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
         return;
      }
      // The flag must come before the value, because read takes any nonzero first byte to mean a
      // value follows.
      buf.put((byte)1);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.data, buf);
   }

   @Override
   public long allocationSize_I7RO_PI(UShortValue value) {
      if (value == null) {
         return 1L;
      }
      // One byte for the flag plus the value's own size. Null costs 1 byte in total.
      return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.data) + 1L;
   }

   @Override
   public UShortValue lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public UShortValue liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(UShortValue value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(UShortValue value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }
}
