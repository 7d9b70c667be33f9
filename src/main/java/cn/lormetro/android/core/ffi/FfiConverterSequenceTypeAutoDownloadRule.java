/*
 * Converts a list of AutoDownloadRule records to and from a byte buffer. The layout is a 4-byte
 * int element count followed by each rule as encoded by FfiConverterTypeAutoDownloadRule, in list
 * order. read, write and allocationSize_I7RO_PI must agree on this layout. Because the interface
 * is implemented raw, Object-typed overloads cast their argument and forward to the List-typed
 * methods, and those methods in turn call the FfiConverterRustBuffer interface defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.StringFormatter;

public final class FfiConverterSequenceTypeAutoDownloadRule implements FfiConverterRustBuffer {
   public static final FfiConverterSequenceTypeAutoDownloadRule INSTANCE = new FfiConverterSequenceTypeAutoDownloadRule();
   public static final int $stable = 0;

   private FfiConverterSequenceTypeAutoDownloadRule() {}

   @Override
   public List<AutoDownloadRule> read(ByteBuffer buf) {
      // Fewer than 4 remaining bytes throws BufferUnderflowException, a negative count fails in
      // the ArrayList constructor, and 0 returns an empty list.
      int len = buf.getInt();
      ArrayList<AutoDownloadRule> list = new ArrayList<>(len);
      for (int index = 0; index < len; index++) {
         // Rules are decoded back to back from the same buffer, so each read starts at the byte
         // where the previous rule ended.
         list.add(FfiConverterTypeAutoDownloadRule.INSTANCE.read(buf));
      }
      return list;
   }

   public void write(List<AutoDownloadRule> value, ByteBuffer buf) {
      Iterator iterator = StringFormatter.putSizeAndIterate(value, buf);
      while (iterator.hasNext()) {
         // Any element that is not an AutoDownloadRule throws ClassCastException here, after
         // earlier rules are already in buf.
         AutoDownloadRule item = (AutoDownloadRule) iterator.next();
         FfiConverterTypeAutoDownloadRule.INSTANCE.write(item, buf);
      }
   }

   public long allocationSize_I7RO_PI(List<AutoDownloadRule> value) {
      ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (AutoDownloadRule item : value) {
         // The rule sizes are summed and the count bytes added; for example, two 40-byte rules
         // need 84, and an empty list needs 4.
         StringFormatter.addLong(FfiConverterTypeAutoDownloadRule.INSTANCE.allocationSize_I7RO_PI(item), sizes);
      }
      // 4 bytes for the element count
      return CollectionsKt.sumOfLong(sizes) + 4L;
   }

   @Override
   public Object lift(Object o) {
      // The cast selects the typed lift, and a non-ByValue argument throws ClassCastException.
      return lift((RustBuffer.ByValue) o);
   }

   @Override
   public List<AutoDownloadRule> liftFromRustBuffer(RustBuffer.ByValue value) {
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

   public RustBuffer.ByValue lower(List<AutoDownloadRule> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(List<AutoDownloadRule> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<AutoDownloadRule> lift(RustBuffer.ByValue value) {
      // The interface default's result is returned through an unchecked cast to List.
      return (List) FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write((List) o, buf);
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      // Forwards to the List version; a non-List argument throws ClassCastException.
      return allocationSize_I7RO_PI((List) o);
   }
}
