/*
 * Serializes OfflineAvailabilityStatus as a 4-byte integer holding its 1-based ordinal, and
 * decodes it by indexing the constant array. The catalog-entry and playable-item converters embed
 * status fields through this singleton.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeOfflineAvailabilityStatus implements FfiConverterRustBuffer<OfflineAvailabilityStatus> {
   public static final int $stable = 0;
   public static final FfiConverterTypeOfflineAvailabilityStatus INSTANCE = new FfiConverterTypeOfflineAvailabilityStatus();

   private FfiConverterTypeOfflineAvailabilityStatus() {
   }

   public long allocationSize_I7RO_PI(final OfflineAvailabilityStatus value) {
      // This matches the single putInt in write.
      return 4L;
   }

   /**
    * Values outside 1..values().length are logged and thrown as a RuntimeException rather than
    * yielding null.
    */
   public OfflineAvailabilityStatus read(final ByteBuffer buf) {
      // Enum values are encoded as 1-based ordinals.
      try {
         return OfflineAvailabilityStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   public void write(final OfflineAvailabilityStatus value, final ByteBuffer buf) {
      // For example, the first constant is written as 1 and read back as values()[0].
      buf.putInt(value.ordinal() + 1);
   }
}
