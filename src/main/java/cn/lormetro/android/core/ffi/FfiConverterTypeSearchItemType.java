package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Encoded as a 4-byte int holding the ordinal plus one, so the first constant is written as 1.
 */
public final class FfiConverterTypeSearchItemType implements FfiConverterRustBuffer<SearchItemType> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSearchItemType INSTANCE = new FfiConverterTypeSearchItemType();

   private FfiConverterTypeSearchItemType() {
   }

   @Override
   public long allocationSize_I7RO_PI(SearchItemType value) {
      return 4L;
   }

   @Override
   public SearchItemType read(ByteBuffer buf) {
      try {
         // Enum values are encoded 1-based.
         return SearchItemType.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A value of 0 or one past the last constant is logged and thrown as a RuntimeException.
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(SearchItemType value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }
}
