/*
 * Converts SortOrder constants to and from a 4-byte int tag equal to the ordinal plus one, and
 * every value sizes to 4 bytes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSortOrder implements FfiConverterRustBuffer<SortOrder> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSortOrder INSTANCE = new FfiConverterTypeSortOrder();

   private FfiConverterTypeSortOrder() {
   }

   @Override
   public SortOrder read(ByteBuffer buf) {
      // Enum variants are encoded 1-based.
      try {
         // getInt consumes four bytes before the index is checked, so the buffer position advances
         // even when the tag is out of range.
         return SortOrder.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // Tags 0 or beyond the last constant are reported and thrown as a RuntimeException.
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(SortOrder value) {
      return 4L;
   }

   @Override
   public void write(SortOrder value, ByteBuffer buf) {
      // Writing ordinal 1, the second constant, puts 2, which read turns back into index 1.
      buf.putInt(value.ordinal() + 1);
   }
}
