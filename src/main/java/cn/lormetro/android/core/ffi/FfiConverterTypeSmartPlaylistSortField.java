package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSmartPlaylistSortField implements FfiConverterRustBuffer<SmartPlaylistSortField> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSmartPlaylistSortField INSTANCE = new FfiConverterTypeSmartPlaylistSortField();

   private FfiConverterTypeSmartPlaylistSortField() {
   }

   @Override
   public SmartPlaylistSortField read(ByteBuffer buf) {
      // Enum variants are encoded 1-based.
      try {
         return SmartPlaylistSortField.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A tag of 0 or past the last constant is reported, and a RuntimeException is thrown
         // to the caller.
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(SmartPlaylistSortField value) {
      // Always 4 bytes, the size of the int tag.
      return 4L;
   }

   @Override
   public void write(SmartPlaylistSortField value, ByteBuffer buf) {
      // Written 1-based: ordinal 0 becomes 1; reordering constants changes the encoding.
      buf.putInt(value.ordinal() + 1);
   }
}
