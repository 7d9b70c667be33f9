package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Encoded as a 4-byte int holding the ordinal plus one, so the first constant is written as 1.
 */
public final class FfiConverterTypeSearchType implements FfiConverterRustBuffer<SearchType> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSearchType INSTANCE = new FfiConverterTypeSearchType();

   private FfiConverterTypeSearchType() {
   }

   @Override
   public long allocationSize_I7RO_PI(SearchType value) {
      return 4L;
   }

   @Override
   public SearchType read(ByteBuffer buf) {
      try {
         // Enum values are encoded 1-based.
         return SearchType.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A value of 0 or one past the last constant is logged and thrown as a RuntimeException.
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(SearchType value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }
}
