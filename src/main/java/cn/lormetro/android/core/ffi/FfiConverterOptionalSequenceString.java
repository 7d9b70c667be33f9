/*
 * Encodes a nullable list of strings as a tag byte: 0 for null, or 1 followed by the list as
 * FfiConverterSequenceString writes it. read decodes the same layout back. The class implements
 * the raw FfiConverterRustBuffer, so its Object overloads cast their argument to a raw List and
 * forward to the typed methods. That cast does not check element types.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.List;

public final class FfiConverterOptionalSequenceString implements FfiConverterRustBuffer {
   public static final int $stable = 0;
   public static final FfiConverterOptionalSequenceString INSTANCE = new FfiConverterOptionalSequenceString();

   private FfiConverterOptionalSequenceString() {
   }

   public long allocationSize_I7RO_PI(List<String> value) {
      if (value == null) {
         return 1L;
      }
      // The added 1 is the tag byte; a null list costs only that byte.
      return FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value) + 1L;
   }

   @Override
   public Object lift(Object o) {
      return lift((RustBuffer.ByValue) o);
   }

   @Override
   public List<String> liftFromRustBuffer(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(Object o) {
      return lower((List) o);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
      return lowerIntoRustBuffer((List) o);
   }

   @Override
   public List<String> read(ByteBuffer buf) {
      buf.getClass();
      // Only a 0 tag yields null; any other value hands the rest of the buffer to
      // FfiConverterSequenceString.
      if (buf.get() == 0) {
         return null;
      }
      return FfiConverterSequenceString.INSTANCE.read(buf);
   }

   public void write(List<String> value, ByteBuffer buf) {
      buf.getClass();
      if (value == null) {
         buf.put((byte) 0);
         return;
      }
      // The tag goes first so read can decide before touching the list bytes.
      buf.put((byte) 1);
      FfiConverterSequenceString.INSTANCE.write(value, buf);
   }

   public RustBuffer.ByValue lower(List<String> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<String> lift(RustBuffer.ByValue value) {
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      return allocationSize_I7RO_PI((List) o);
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write((List) o, buf);
   }
}
