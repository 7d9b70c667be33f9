/*
 * Encodes a PageCursor as two ints in a buffer, page first and then pageSize.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePageCursor implements FfiConverterRustBuffer<PageCursor> {
   public static final int $stable = 0;
   public static final FfiConverterTypePageCursor INSTANCE = new FfiConverterTypePageCursor();

   private FfiConverterTypePageCursor() {
   }

   public long allocationSize_I7RO_PI(final PageCursor value) {
      FfiConverterInt intConverter = FfiConverterInt.INSTANCE;
      return intConverter.allocationSize_I7RO_PI_2(value.getPage()) + intConverter.allocationSize_I7RO_PI_2(value.getPageSize());
   }

   public PageCursor read(final ByteBuffer buf) {
      FfiConverterInt intConverter = FfiConverterInt.INSTANCE;
      // Arguments are evaluated left to right, so the first int read becomes the page and the
      // second becomes the page size, matching write.
      return new PageCursor(intConverter.read(buf), intConverter.read(buf));
   }

   public void write(final PageCursor value, final ByteBuffer buf) {
      FfiConverterInt intConverter = FfiConverterInt.INSTANCE;
      intConverter.write(value.getPage(), buf);
      // Swapping these two calls without changing read would silently exchange the page and the
      // page size.
      intConverter.write(value.getPageSize(), buf);
   }
}
