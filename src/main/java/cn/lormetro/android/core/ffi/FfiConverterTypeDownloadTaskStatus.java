/*
 * Turns DownloadTaskStatus constants into four-byte integer tags in a ByteBuffer and back, and the
 * snapshot converter uses it for its status field. write puts the ordinal plus one, read subtracts
 * one and indexes values(), and the size is a fixed four bytes. lift and lower use
 * FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeDownloadTaskStatus implements FfiConverterRustBuffer<DownloadTaskStatus> {
   public static final int $stable = 0;
   /**
    * This is the single shared instance, created in the static block below.
    */
   public static final FfiConverterTypeDownloadTaskStatus INSTANCE;

   private FfiConverterTypeDownloadTaskStatus() {
   }

   @Override
   public DownloadTaskStatus lift(final RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public DownloadTaskStatus liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public DownloadTaskStatus read(final ByteBuffer buf) {
      DownloadTaskStatus status;
      // Only an out-of-range index is caught here, and running out of buffer inside getInt is not.
      try {
         // Enum values travel as 1-based ordinals
         status = DownloadTaskStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A tag outside 1..values().length is logged here and thrown as a RuntimeException.
         // Callers never get a null status.
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }

      return status;
   }

   @Override
   public void write(final DownloadTaskStatus value, final ByteBuffer buf) {
      // For example, with three constants the third writes tag 3, and read maps 3 back to
      // values()[2].
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(final DownloadTaskStatus value) {
      return 4L;
   }

   @Override
   public RustBuffer.ByValue lower(final DownloadTaskStatus value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final DownloadTaskStatus value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   static {
      INSTANCE = new FfiConverterTypeDownloadTaskStatus();
   }
}
