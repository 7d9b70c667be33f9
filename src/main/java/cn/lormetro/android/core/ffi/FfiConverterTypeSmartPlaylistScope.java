/*
 * Serializes a SmartPlaylistScope as two strings, server id then library id, using the shared
 * string converter for both.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSmartPlaylistScope implements FfiConverterRustBuffer<SmartPlaylistScope> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSmartPlaylistScope INSTANCE = new FfiConverterTypeSmartPlaylistScope();

   private FfiConverterTypeSmartPlaylistScope() {
   }

   @Override
   public SmartPlaylistScope read(ByteBuffer buf) {
      // Arguments are evaluated left to right, so the first string read becomes the server id and
      // the second the library id, matching write.
      return new SmartPlaylistScope(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
   }

   @Override
   public long allocationSize_I7RO_PI(SmartPlaylistScope value) {
      long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId());
      // Both strings are sized by the same converter that write uses, so the size and the layout
      // agree.
      return size + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId());
   }

   @Override
   public void write(SmartPlaylistScope value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getServerId(), buf);
      FfiConverterString.INSTANCE.write(value.getLibraryId(), buf);
   }
}
