/*
 * Maps DownloadStatus constants to a four-byte integer tag in a ByteBuffer and back. write stores
 * the ordinal plus one, read recovers the constant through values(), and allocationSize reports a
 * fixed four bytes. lift and lower defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeDownloadStatus implements FfiConverterRustBuffer<DownloadStatus> {
   public static final int $stable = 0;
   /**
    * This is the shared singleton, set once in the static initializer. The constructor is private.
    */
   public static final FfiConverterTypeDownloadStatus INSTANCE;

   private FfiConverterTypeDownloadStatus() {
   }

   @Override
   public DownloadStatus lift(final RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public DownloadStatus liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public DownloadStatus read(final ByteBuffer buf) {
      DownloadStatus status;
      // getInt advances the buffer position by four bytes, and an underflow exception from it is
      // not caught by this handler.
      try {
         // Enum values travel as 1-based ordinals
         status = DownloadStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // Any tag outside 1..values().length ends here. It is logged, and the caller gets a
         // RuntimeException, not null.
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }

      return status;
   }

   @Override
   public void write(final DownloadStatus value, final ByteBuffer buf) {
      // Tags follow declaration order, so reordering the DownloadStatus constants changes the tag
      // of every constant that moves.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(final DownloadStatus value) {
      // This must equal the bytes emitted by write's single putInt.
      return 4L;
   }

   @Override
   public RustBuffer.ByValue lower(final DownloadStatus value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final DownloadStatus value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   static {
      INSTANCE = new FfiConverterTypeDownloadStatus();
   }
}
