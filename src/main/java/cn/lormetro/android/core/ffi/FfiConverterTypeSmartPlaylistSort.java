/*
 * Serializes a SmartPlaylistSort as a sort field followed by a sort direction, delegating each to
 * its enum converter. Each of those converters writes one int tag, so read, write and size all
 * follow the field-then-direction order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSmartPlaylistSort implements FfiConverterRustBuffer<SmartPlaylistSort> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSmartPlaylistSort INSTANCE = new FfiConverterTypeSmartPlaylistSort();

   private FfiConverterTypeSmartPlaylistSort() {
   }

   @Override
   public SmartPlaylistSort read(ByteBuffer buf) {
      // Field is read before direction, the same order write uses.
      return new SmartPlaylistSort(FfiConverterTypeSmartPlaylistSortField.INSTANCE.read(buf), FfiConverterTypeSmartPlaylistSortDirection.INSTANCE.read(buf));
   }

   @Override
   public long allocationSize_I7RO_PI(SmartPlaylistSort value) {
      long size = FfiConverterTypeSmartPlaylistSortField.INSTANCE.allocationSize_I7RO_PI(value.getField());
      // Both enum converters report 4 bytes, so this always totals 8.
      return size + FfiConverterTypeSmartPlaylistSortDirection.INSTANCE.allocationSize_I7RO_PI(value.getDirection());
   }

   @Override
   public void write(SmartPlaylistSort value, ByteBuffer buf) {
      FfiConverterTypeSmartPlaylistSortField.INSTANCE.write(value.getField(), buf);
      FfiConverterTypeSmartPlaylistSortDirection.INSTANCE.write(value.getDirection(), buf);
   }
}
