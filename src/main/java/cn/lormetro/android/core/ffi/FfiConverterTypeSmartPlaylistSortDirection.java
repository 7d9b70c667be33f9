package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSmartPlaylistSortDirection implements FfiConverterRustBuffer<SmartPlaylistSortDirection> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSmartPlaylistSortDirection INSTANCE = new FfiConverterTypeSmartPlaylistSortDirection();

   private FfiConverterTypeSmartPlaylistSortDirection() {
   }

   @Override
   public SmartPlaylistSortDirection read(ByteBuffer buf) {
      // Enum variants are encoded 1-based.
      try {
         return SmartPlaylistSortDirection.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // Tag 0 or a tag above values().length lands outside the array; it is reported and read
         // throws a RuntimeException.
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(SmartPlaylistSortDirection value) {
      // Fixed 4 bytes, one int, whatever the variant.
      return 4L;
   }

   @Override
   public void write(SmartPlaylistSortDirection value, ByteBuffer buf) {
      // The shift by one matches read, e.g. ordinal 1 goes out as 2.
      buf.putInt(value.ordinal() + 1);
   }
}
