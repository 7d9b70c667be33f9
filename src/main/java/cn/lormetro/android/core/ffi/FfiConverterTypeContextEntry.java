/*
 * Serializes a ContextEntry as two consecutive strings, key then value, using the string converter
 * for both. Because the two strings share one type, swapping their order in read or write would
 * not fail; it would silently exchange key and value. That is why allocationSize_I7RO_PI, read and
 * write list them in the same order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeContextEntry implements FfiConverterRustBuffer<ContextEntry> {
   public static final FfiConverterTypeContextEntry INSTANCE = new FfiConverterTypeContextEntry();

   private FfiConverterTypeContextEntry() {}

   @Override
   public long allocationSize_I7RO_PI(ContextEntry value) {
      if (value == null) throw new NullPointerException();
      return (
         FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                       value.getKey()
         ) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                           value.getValue()
         )
      );
   }

   @Override
   public RustBuffer.ByValue lower(ContextEntry value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public ContextEntry lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public ContextEntry read(ByteBuffer buf) {
      if (buf == null) throw new NullPointerException();
      // Arguments are evaluated left to right, so the first read yields the key and the second the
      // value.
      return new ContextEntry(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(ContextEntry value, ByteBuffer buf) {
      if (value == null) throw new NullPointerException();
      if (buf == null) throw new NullPointerException();
      FfiConverterString.INSTANCE.write(value.getKey(), buf);
      FfiConverterString.INSTANCE.write(value.getValue(), buf);
   }
}
