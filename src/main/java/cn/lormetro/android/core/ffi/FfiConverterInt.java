/*
 * Converts ints to and from their 4-byte buffer form through one shared stateless instance. Object
 * overloads cast to Number and take intValue() before forwarding to the typed overloads, so a Long
 * 4294967297 becomes 1 and a Double 2.9 becomes 2. The buffer methods move the 4 bytes that
 * allocationSize_I7RO_PI_2 reports.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterInt implements FfiConverter {
   public static final int $stable = 0;
   public static final FfiConverterInt INSTANCE = new FfiConverterInt();

   private FfiConverterInt() {
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      return allocationSize_I7RO_PI_2(((Number) o).intValue());
   }

   @Override
   public Object lift(Object o) {
      return lift(((Number) o).intValue());
   }

   @Override
   public Integer liftFromRustBuffer(RustBuffer.ByValue value) {
      return (Integer) FfiConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public Object lower(Object o) {
      return lower(((Number) o).intValue());
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
      return lowerIntoRustBuffer(((Number) o).intValue());
   }

   @Override
   public Integer read(ByteBuffer buf) {
      buf.getClass();
      return buf.getInt();
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write(((Number) o).intValue(), buf);
   }

   public void write(int value, ByteBuffer buf) {
      buf.getClass();
      // Writes 4 bytes at the current position and advances it. BufferOverflowException is thrown
      // when fewer than 4 bytes remain.
      buf.putInt(value);
   }

   public long allocationSize_I7RO_PI_2(int value) {
      return 4L;
   }

   public Integer lift(int value) {
      return value;
   }

   public Integer lower(int value) {
      return value;
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(int value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }
}
