/*
 * Encodes a map from strings to ConfigValue as a 4-byte entry count followed by each key and its
 * value. Keys are encoded by FfiConverterString and values by FfiConverterTypeConfigValue, and
 * read turns that layout back into a map. allocationSize_I7RO_PI adds up the same pieces so a
 * buffer can be sized before write fills it. read must consume keys and values in the order write
 * produced them.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

import unnamed.StringFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

public final class FfiConverterMapStringTypeConfigValue
      implements FfiConverterRustBuffer<Map<String, ? extends ConfigValue>> {
   public static final int $stable = 0;
   public static final FfiConverterMapStringTypeConfigValue INSTANCE = new FfiConverterMapStringTypeConfigValue();

   private FfiConverterMapStringTypeConfigValue() {
   }

   @Override
   public long allocationSize_I7RO_PI(Map<String, ? extends ConfigValue> map) {
      map.getClass();
      ArrayList list = new ArrayList<>(map.size());
      for (Map.Entry<String, ? extends ConfigValue> entry : map.entrySet()) {
         String key = entry.getKey();
         ConfigValue value = entry.getValue();
         long allocationSize_I7RO_PI = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(key);
         // For key size k and value size v, an entry counts k + v. With no entries nothing is
         // collected, and the total is 4, the count alone.
         StringFormatter.append(FfiConverterTypeConfigValue.INSTANCE.allocationSize_I7RO_PI(value) + allocationSize_I7RO_PI, list);
      }
      // entry sizes plus the 4-byte entry count
      return CollectionsKt.sumOfLong(list) + 4L;
   }

   @Override
   public Map<String, ConfigValue> liftFromRustBuffer(RustBuffer.ByValue value) {
      return (Map) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public Map<String, ConfigValue> read(ByteBuffer buf) {
      buf.getClass();
      int size = buf.getInt();
      MapBuilder builder = new MapBuilder(size);
      for (int index = 0; index < size; index++) {
         // Arguments evaluate left to right, so the key is read before its value. A repeated key
         // overwrites the earlier one, leaving fewer entries than the count.
         builder.put(FfiConverterString.INSTANCE.read(buf), FfiConverterTypeConfigValue.INSTANCE.read(buf));
      }
      return MapsKt.build(builder);
   }

   @Override
   public void write(Map<String, ? extends ConfigValue> map, ByteBuffer buf) {
      map.getClass();
      buf.getClass();
      // Written first so read knows how many pairs follow.
      buf.putInt(map.size());
      for (Map.Entry<String, ? extends ConfigValue> entry : map.entrySet()) {
         String key = entry.getKey();
         ConfigValue value = entry.getValue();
         FfiConverterString.INSTANCE.write(key, buf);
         FfiConverterTypeConfigValue.INSTANCE.write(value, buf);
      }
   }

   @Override
   public RustBuffer.ByValue lower(Map<String, ? extends ConfigValue> map) {
      return FfiConverterRustBuffer.super.lower(map);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(Map<String, ? extends ConfigValue> map) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(map);
   }

   @Override
   public Map<String, ConfigValue> lift(RustBuffer.ByValue value) {
      return (Map) FfiConverterRustBuffer.super.lift(value);
   }
}
