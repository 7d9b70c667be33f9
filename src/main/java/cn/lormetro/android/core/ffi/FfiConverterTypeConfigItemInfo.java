/*
 * Serializes ConfigItemInfo records to and from a flat byte buffer as six consecutive fields: key,
 * value type, optional default value, the persistent and sensitive flags, then optional
 * description. Each field is handed to the converter for its own type, and the record carries no
 * field names or length prefix of its own. So allocationSize_I7RO_PI, write and read must walk the
 * fields in the same order, or a reader one field off would misparse everything after it.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeConfigItemInfo implements FfiConverterRustBuffer<ConfigItemInfo> {
   /**
    * Single shared instance; the private constructor leaves it the only one, and the class keeps
    * no state.
    */
   public static final FfiConverterTypeConfigItemInfo INSTANCE = new FfiConverterTypeConfigItemInfo();

   private FfiConverterTypeConfigItemInfo() {}

   @Override
   public long allocationSize_I7RO_PI(ConfigItemInfo value) {
      if (value == null) throw new NullPointerException();
      // The total is the sum of each field's encoded size as reported by its converter, in the
      // same order as write; a field added to write must be added here too, or the reported size
      // will not match the bytes written.
      return (
         FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                       value.getKey()
         ) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(
                                           value.getValueType()
         ) + FfiConverterOptionalTypeConfigValue.INSTANCE.allocationSize_I7RO_PI(
                                                            value.getDefaultValue()
         ) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(
                                            value.isPersistent()
         ) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(
                                            value.isSensitive()
         ) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                                                 value.getDescription()
         )
      );
   }

   @Override
   public RustBuffer.ByValue lower(ConfigItemInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public ConfigItemInfo lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public ConfigItemInfo read(ByteBuffer buf) {
      if (buf == null) throw new NullPointerException();
      // Java evaluates constructor arguments left to right, so these reads consume the buffer in
      // exactly the order write produced the fields.
      return new ConfigItemInfo(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterOptionalTypeConfigValue.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(ConfigItemInfo value, ByteBuffer buf) {
      if (value == null) throw new NullPointerException();
      if (buf == null) throw new NullPointerException();
      FfiConverterString.INSTANCE.write(value.getKey(), buf);
      FfiConverterString.INSTANCE.write(value.getValueType(), buf);
      FfiConverterOptionalTypeConfigValue.INSTANCE.write(value.getDefaultValue(), buf);
      FfiConverterBoolean.INSTANCE.write(value.isPersistent(), buf);
      FfiConverterBoolean.INSTANCE.write(value.isSensitive(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getDescription(), buf);
   }
}
