/*
 * Encodes the ConfigValue variants as a four-byte int tag followed by that variant's payload, with
 * the payload delegated to the matching primitive converter. write and allocationSize_I7RO_PI pick
 * the variant with the same instanceof chain, and read switches on the tag to choose the payload
 * reader. The tag numbers in write and read must stay paired: 1 String, 2 I32, 3 I64, 4 F64, 5
 * Bool.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeConfigValue implements FfiConverterRustBuffer<ConfigValue> {
   public static final FfiConverterTypeConfigValue INSTANCE = new FfiConverterTypeConfigValue();

   private FfiConverterTypeConfigValue() {}

   @Override
   public long allocationSize_I7RO_PI(ConfigValue value) {
      if (value == null) throw new NullPointerException();
      if (value instanceof ConfigValue.String) {
         // The 4L counts the int tag that write puts before the payload; for example, an I32 value
         // costs 4 plus whatever FfiConverterInt reports for the int.
         return 4L + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ConfigValue.String) value).getV1());
      } else if (value instanceof ConfigValue.I32) {
         return 4L + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(((ConfigValue.I32) value).getV1());
      } else if (value instanceof ConfigValue.I64) {
         return 4L + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(((ConfigValue.I64) value).getV1());
      } else if (value instanceof ConfigValue.F64) {
         return 4L + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(((ConfigValue.F64) value).getV1());
      } else if (value instanceof ConfigValue.Bool) {
         return 4L + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((ConfigValue.Bool) value).getV1());
      }
      ErrorLog.c();

      return 0L;
   }

   @Override
   public RustBuffer.ByValue lower(ConfigValue value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public ConfigValue lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public ConfigValue read(ByteBuffer buf) {
      if (buf == null) throw new NullPointerException();
      // 1-based variant tag precedes the payload
      int method = buf.getInt();
      switch (method) {
         case 1: {
            return new ConfigValue.String(FfiConverterString.INSTANCE.read(buf));
         }
         case 2: {
            return new ConfigValue.I32(FfiConverterInt.INSTANCE.read(buf));
         }
         case 3: {
            return new ConfigValue.I64(FfiConverterLong.INSTANCE.read(buf));
         }
         case 4: {
            return new ConfigValue.F64(FfiConverterDouble.INSTANCE.read(buf));
         }
         case 5: {
            return new ConfigValue.Bool(FfiConverterBoolean.INSTANCE.read(buf));
         }
         default: {
            ErrorLog.d("invalid enum value, something is very wrong!!");
            return null;
         }
      }
   }

   @Override
   public void write(ConfigValue value, ByteBuffer buf) {
      if (value == null) throw new NullPointerException();
      if (buf == null) throw new NullPointerException();
      if (value instanceof ConfigValue.String) {
         // Each branch writes its tag before the payload, matching the case numbers in read;
         // changing one side without the other would make read decode a different variant than was
         // written.
         buf.putInt(1);
         FfiConverterString.INSTANCE.write(((ConfigValue.String) value).getV1(), buf);
      } else if (value instanceof ConfigValue.I32) {
         buf.putInt(2);
         FfiConverterInt.INSTANCE.write(((ConfigValue.I32) value).getV1(), buf);
      } else if (value instanceof ConfigValue.I64) {
         buf.putInt(3);
         FfiConverterLong.INSTANCE.write(((ConfigValue.I64) value).getV1(), buf);
      } else if (value instanceof ConfigValue.F64) {
         buf.putInt(4);
         FfiConverterDouble.INSTANCE.write(((ConfigValue.F64) value).getV1(), buf);
      } else if (value instanceof ConfigValue.Bool) {
         buf.putInt(5);
         FfiConverterBoolean.INSTANCE.write(((ConfigValue.Bool) value).getV1(), buf);
      } else {
         ErrorLog.c();
      }
   }
}
