/*
 * Serializes an optional SyncTaskSnapshot as 0 for absent, or as 1 followed by the
 * FfiConverterTypeSyncTaskSnapshot encoding, and parses the same layout back. The size method
 * counts the leading byte so that callers can allocate before writing.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSyncTaskSnapshot implements FfiConverterRustBuffer<SyncTaskSnapshot> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeSyncTaskSnapshot INSTANCE = new FfiConverterOptionalTypeSyncTaskSnapshot();

   private FfiConverterOptionalTypeSyncTaskSnapshot() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(SyncTaskSnapshot value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeSyncTaskSnapshot converter = FfiConverterTypeSyncTaskSnapshot.INSTANCE;
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public SyncTaskSnapshot read(ByteBuffer buf) {
      SyncTaskSnapshot result;
      // buf.get() advances the position by one, so the inner read that follows starts at the
      // payload. Masking with 255 makes the compare unsigned.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = FfiConverterTypeSyncTaskSnapshot.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(SyncTaskSnapshot value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeSyncTaskSnapshot.INSTANCE.write(value, buf);
      }

   }
}
