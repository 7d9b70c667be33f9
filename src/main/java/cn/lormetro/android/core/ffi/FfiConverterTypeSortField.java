/*
 * Maps SortField constants to and from a 4-byte int tag of the ordinal plus one, with
 * allocationSize_I7RO_PI fixed at 4 bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSortField implements FfiConverterRustBuffer<SortField> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSortField INSTANCE = new FfiConverterTypeSortField();

   private FfiConverterTypeSortField() {
   }

   @Override
   public SortField read(ByteBuffer buf) {
      // Enum variants are encoded 1-based.
      try {
         // For example, a tag of 3 yields values()[2], the third declared constant.
         return SortField.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // Out-of-range tags, including 0, are reported and read throws a RuntimeException.
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(SortField value) {
      return 4L;
   }

   @Override
   public void write(SortField value, ByteBuffer buf) {
      // The +1 keeps the written tag in line with the 1-based decoding in read, so ordinal 0 is
      // written as 1.
      buf.putInt(value.ordinal() + 1);
   }
}
