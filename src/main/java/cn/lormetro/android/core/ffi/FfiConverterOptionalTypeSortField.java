/*
 * Reads and writes an optional SortField as a presence byte followed, when present, by the
 * FfiConverterTypeSortField encoding. All three methods must agree on this layout: the size counts
 * the tag, write emits it first, and read consumes it first.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSortField implements FfiConverterRustBuffer<SortField> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeSortField INSTANCE = new FfiConverterOptionalTypeSortField();

   private FfiConverterOptionalTypeSortField() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(SortField value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeSortField converter = FfiConverterTypeSortField.INSTANCE;
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public SortField read(ByteBuffer buf) {
      SortField result;
      // The tag is consumed even when it is 0, so the buffer ends up one byte further on for a
      // null value.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = FfiConverterTypeSortField.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(SortField value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeSortField.INSTANCE.write(value, buf);
      }

   }
}
