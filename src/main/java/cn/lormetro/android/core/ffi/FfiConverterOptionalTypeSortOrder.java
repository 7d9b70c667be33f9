/*
 * Wraps FfiConverterTypeSortOrder so a nullable SortOrder can cross the buffer boundary: null
 * becomes a single 0 byte, and a value becomes a 1 byte followed by the inner bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSortOrder implements FfiConverterRustBuffer<SortOrder> {
   public static final int $stable = 0;
   /**
    * This is the sole instance, since the constructor is private, and the object holds no state.
    */
   public static final FfiConverterOptionalTypeSortOrder INSTANCE = new FfiConverterOptionalTypeSortOrder();

   private FfiConverterOptionalTypeSortOrder() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(SortOrder value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeSortOrder converter = FfiConverterTypeSortOrder.INSTANCE;
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public SortOrder read(ByteBuffer buf) {
      SortOrder result;
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         // Called only after the tag is read, so the buffer position sits on the inner payload.
         result = FfiConverterTypeSortOrder.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(SortOrder value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeSortOrder.INSTANCE.write(value, buf);
      }

   }
}
