/*
 * Encodes a map of strings to strings as a 4-byte entry count followed by each key and its value,
 * both encoded by FfiConverterString, and decodes that same layout back into a map.
 * allocationSize_I7RO_PI totals those pieces so a buffer can be sized before write runs. write and
 * read must keep the key-then-value order in step. The Object overloads cast to a raw Map without
 * checking element types.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import unnamed.StringFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

public final class FfiConverterMapStringString implements FfiConverterRustBuffer {
   public static final int $stable = 0;
   public static final FfiConverterMapStringString INSTANCE = new FfiConverterMapStringString();

   private FfiConverterMapStringString() {
   }

   public long allocationSize_I7RO_PI(Map<String, String> map) {
      map.getClass();
      ArrayList list = new ArrayList<>(map.size());
      for (Map.Entry<String, String> entry : map.entrySet()) {
         String key = entry.getKey();
         String value = entry.getValue();
         FfiConverterString string = FfiConverterString.INSTANCE;
         long allocationSize_I7RO_PI = string.allocationSize_I7RO_PI(key);
         // For key size k and value size v, one entry contributes k + v. With an empty map the
         // loop adds nothing, so the total is just the 4 bytes of the count.
         StringFormatter.append(string.allocationSize_I7RO_PI(value) + allocationSize_I7RO_PI, list);
      }
      // entry sizes plus the 4-byte entry count
      return CollectionsKt.sumOfLong(list) + 4L;
   }

   @Override
   public Object lift(Object o) {
      return lift((RustBuffer.ByValue) o);
   }

   @Override
   public Map<String, String> liftFromRustBuffer(RustBuffer.ByValue value) {
      return (Map) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(Object o) {
      return lower((Map) o);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Object o) {
      return lowerIntoRustBuffer((Map) o);
   }

   @Override
   public Map<String, String> read(ByteBuffer buf) {
      buf.getClass();
      // A count of 0 yields an empty map without reading any further bytes.
      int size = buf.getInt();
      MapBuilder builder = new MapBuilder(size);
      for (int index = 0; index < size; index++) {
         FfiConverterString string = FfiConverterString.INSTANCE;
         // Java evaluates arguments left to right, so the key is read before its value. A repeated
         // key replaces the earlier value, which leaves fewer entries than the count.
         builder.put(string.read(buf), string.read(buf));
      }
      return MapsKt.build(builder);
   }

   public void write(Map<String, String> map, ByteBuffer buf) {
      map.getClass();
      buf.getClass();
      // The count comes before the entries so that read knows how many key-value pairs to consume.
      buf.putInt(map.size());
      for (Map.Entry<String, String> entry : map.entrySet()) {
         String key = entry.getKey();
         String value = entry.getValue();
         FfiConverterString string = FfiConverterString.INSTANCE;
         string.write(key, buf);
         string.write(value, buf);
      }
   }

   public RustBuffer.ByValue lower(Map<String, String> map) {
      return FfiConverterRustBuffer.super.lower(map);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(Map<String, String> map) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(map);
   }

   @Override
   public Map<String, String> lift(RustBuffer.ByValue value) {
      return (Map) FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public void write(Object o, ByteBuffer buf) {
      write((Map) o, buf);
   }

   @Override
   public long allocationSize_I7RO_PI(Object o) {
      return allocationSize_I7RO_PI((Map) o);
   }
}
