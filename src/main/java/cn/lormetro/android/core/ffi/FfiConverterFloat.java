/*
 * Converts floats to and from their 4-byte buffer form through one shared stateless instance.
 * Object overloads cast to Number and narrow with floatValue() before forwarding to the typed
 * overloads, so a Double 0.1 is stored with float precision. write puts, and read gets, the same 4
 * bytes that allocationSize_I7RO_PI_2 reports.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterFloat implements FfiConverter {
   public static final int $stable = 0;
   public static final FfiConverterFloat INSTANCE = new FfiConverterFloat();

   private FfiConverterFloat() {
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      return allocationSize_I7RO_PI_2(((Number) o).floatValue());
   }

   @Override
   public Object lift(Object o) {
      return lift(((Number) o).floatValue());
   }

   @Override
   public Float liftFromRustBuffer(RustBuffer.ByValue value) {
      return (Float) FfiConverter.super.liftFromRustBuffer(value);
   }

   @Override
   public Object lower(Object o) {
      return lower(((Number) o).floatValue());
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
      return lowerIntoRustBuffer(((Number) o).floatValue());
   }

   @Override
   public Float read(ByteBuffer buf) {
      buf.getClass();
      return buf.getFloat();
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write(((Number) o).floatValue(), buf);
   }

   public void write(float value, ByteBuffer buf) {
      buf.getClass();
      buf.putFloat(value);
   }

   public long allocationSize_I7RO_PI_2(float value) {
      // Fixed at 4 whatever the value, matching the width of putFloat; the argument is ignored.
      return 4L;
   }

   public Float lift(float value) {
      return value;
   }

   public Float lower(float value) {
      return value;
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(float value) {
      return FfiConverter.super.lowerIntoRustBuffer(value);
   }
}
