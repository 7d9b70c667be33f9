/*
 * Converts OfflineStorageUsage, which holds two unsigned 64-bit byte counts and an auto-cleanup
 * flag, to and from a buffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOfflineStorageUsage implements FfiConverterRustBuffer<OfflineStorageUsage> {
   public static final int $stable = 0;
   public static final FfiConverterTypeOfflineStorageUsage INSTANCE = new FfiConverterTypeOfflineStorageUsage();

   private FfiConverterTypeOfflineStorageUsage() {
   }

   public long allocationSize_I7RO_PI(final OfflineStorageUsage value) {
      return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAutoCleanupEnabled())
         + FfiConverterULong.INSTANCE.allocationSizeOf(value.getMaxBytes_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getUsedBytes_s_VKNKU());
   }

   public OfflineStorageUsage read(final ByteBuffer buf) {
      // The first unsigned value read is the used-bytes count and the second is the maximum,
      // mirroring write; the boolean comes last.
      return new OfflineStorageUsage(FfiConverterULong.INSTANCE.readValue(buf), FfiConverterULong.INSTANCE.readValue(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
   }

   public void write(final OfflineStorageUsage value, final ByteBuffer buf) {
      // The wire order is used, then max, then the flag. allocationSize lists these terms in
      // another order, which changes only the order of the sum.
      FfiConverterULong.INSTANCE.writeValue(value.getUsedBytes_s_VKNKU(), buf);
      FfiConverterULong.INSTANCE.writeValue(value.getMaxBytes_s_VKNKU(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getAutoCleanupEnabled(), buf);
   }
}
