/*
 * Carries an optional SyncConflictDetail through a ByteBuffer as a tag byte plus, when non-null,
 * the bytes from FfiConverterTypeSyncConflictDetail. Size, write and read share this layout, so
 * changing the tag in one method means changing it in all three.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSyncConflictDetail implements FfiConverterRustBuffer<SyncConflictDetail> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeSyncConflictDetail INSTANCE = new FfiConverterOptionalTypeSyncConflictDetail();

   private FfiConverterOptionalTypeSyncConflictDetail() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(SyncConflictDetail value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeSyncConflictDetail converter = FfiConverterTypeSyncConflictDetail.INSTANCE;
         // If the inner size is 20 bytes, the result is 21; for null it stays 1 whatever the inner
         // type.
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public SyncConflictDetail read(ByteBuffer buf) {
      SyncConflictDetail result;
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = FfiConverterTypeSyncConflictDetail.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(SyncConflictDetail value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeSyncConflictDetail.INSTANCE.write(value, buf);
      }

   }
}
