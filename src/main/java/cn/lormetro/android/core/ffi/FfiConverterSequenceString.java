/*
 * Converts a list of strings to and from a byte buffer. The layout is a 4-byte int element count
 * followed by each string in list order, and FfiConverterString produces and consumes each
 * string's bytes. read, write and allocationSize_I7RO_PI share that layout. The Object-typed
 * overloads cast their argument and route to the typed methods, while the typed lift and lower
 * methods defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer {
   public static final FfiConverterSequenceString INSTANCE = new FfiConverterSequenceString();
   public static final int $stable = 0;

   private FfiConverterSequenceString() {}

   @Override
   public List<String> read(ByteBuffer buf) {
      // Fewer than 4 remaining bytes makes getInt throw BufferUnderflowException. A count of 0
      // yields an empty list, and a negative count makes the ArrayList constructor throw before
      // any element is read.
      int len = buf.getInt();
      ArrayList<String> list = new ArrayList<>(len);
      for (int index = 0; index < len; index++) {
         // Each string is read where the previous one stopped in buf, so the element order must
         // match the order write used.
         list.add(FfiConverterString.INSTANCE.read(buf));
      }
      return list;
   }

   public void write(List<String> value, ByteBuffer buf) {
      Iterator iterator = StringFormatter.putSizeAndIterate(value, buf);
      while (iterator.hasNext()) {
         String item = (String) iterator.next();
         FfiConverterString.INSTANCE.write(item, buf);
      }
   }

   public long allocationSize_I7RO_PI(List<String> value) {
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      // Example: two strings sized 7 and 9 give 7 + 9 + 4 = 20 bytes, and an empty list gives just
      // the 4 count bytes.
      for (String item : value) {
         StringFormatter.addLong(FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item), sizes);
      }
      // 4 bytes for the element count
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public Object lift(Object o) {
      // The cast picks the typed lift overload, and any argument that is not a RustBuffer.ByValue
      // throws ClassCastException.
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

   public RustBuffer.ByValue lower(List<String> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<String> lift(RustBuffer.ByValue value) {
      // The interface default's result is cast to List without a check on its element type.
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write((List) o, buf);
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      return allocationSize_I7RO_PI((List) o);
   }
}
