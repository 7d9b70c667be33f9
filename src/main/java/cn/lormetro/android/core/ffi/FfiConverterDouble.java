/*
 * Converts doubles to and from their 8-byte buffer form through one shared stateless instance.
 * Each Object overload casts its argument to Number, takes doubleValue(), and forwards to the
 * matching typed overload, so a boxed Integer or Long is written as a double. read and write move
 * exactly the 8 bytes that allocationSize_I7RO_PI_2 reports.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterDouble implements FfiConverter {
   public static final int $stable = 0;
   public static final FfiConverterDouble INSTANCE = new FfiConverterDouble();

   private FfiConverterDouble() {
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      return allocationSize_I7RO_PI_2(((Number) o).doubleValue());
   }

   @Override
   public Object lift(Object o) {
      return lift(((Number) o).doubleValue());
   }

   @Override
   public Double liftFromRustBuffer(RustBuffer.ByValue value) {
      return (Double) FfiConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public Object lower(Object o) {
      return lower(((Number) o).doubleValue());
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
      return lowerIntoRustBuffer(((Number) o).doubleValue());
   }

   @Override
   public Double read(ByteBuffer buf) {
      buf.getClass();
      // Reads 8 bytes at the current position and advances it. With fewer than 8 bytes remaining,
      // BufferUnderflowException is thrown.
      return buf.getDouble();
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write(((Number) o).doubleValue(), buf);
   }

   public void write(double value, ByteBuffer buf) {
      buf.getClass();
      buf.putDouble(value);
   }

   public long allocationSize_I7RO_PI_2(double value) {
      return 8L;
   }

   public Double lift(double value) {
      return value;
   }

   public Double lower(double value) {
      return value;
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(double value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }
}
