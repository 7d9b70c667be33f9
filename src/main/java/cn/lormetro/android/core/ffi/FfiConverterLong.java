/*
 * Converts longs to and from their 8-byte buffer form through one shared stateless instance.
 * Object overloads cast to Number and take longValue() before forwarding to the typed overloads,
 * so a Double 7.9 is written as 7. read and write move exactly the 8 bytes that
 * allocationSize_I7RO_PI_2 returns.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterLong implements FfiConverter {
   public static final int $stable = 0;
   public static final FfiConverterLong INSTANCE = new FfiConverterLong();

   private FfiConverterLong() {
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      return allocationSize_I7RO_PI_2(((Number) o).longValue());
   }

   @Override
   public Object lift(Object o) {
      return lift(((Number) o).longValue());
   }

   @Override
   public Long liftFromRustBuffer(RustBuffer.ByValue value) {
      return (Long) FfiConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public Object lower(Object o) {
      return lower(((Number) o).longValue());
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
      return lowerIntoRustBuffer(((Number) o).longValue());
   }

   @Override
   public Long read(ByteBuffer buf) {
      // buf.getClass() only forces a NullPointerException for a null buffer before getLong runs.
      buf.getClass();
      return buf.getLong();
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write(((Number) o).longValue(), buf);
   }

   public void write(long value, ByteBuffer buf) {
      buf.getClass();
      buf.putLong(value);
   }

   public long allocationSize_I7RO_PI_2(long value) {
      // Constant 8, the width of putLong; the value itself is not inspected.
      return 8L;
   }

   public Long lift(long value) {
      return value;
   }

   public Long lower(long value) {
      return value;
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(long value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }
}
