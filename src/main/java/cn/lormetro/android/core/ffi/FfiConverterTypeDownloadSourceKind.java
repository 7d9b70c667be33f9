/*
 * Converts DownloadSourceKind constants to and from a four-byte integer tag in a ByteBuffer. write
 * stores the ordinal plus one, and read turns the tag back into a constant by indexing values().
 * The lift and lower methods hand off to FfiConverterRustBuffer's default methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeDownloadSourceKind implements FfiConverterRustBuffer<DownloadSourceKind> {
   public static final int $stable = 0;
   /**
    * This is the sole instance, built in the static block below, and the private constructor keeps
    * other instances from being made.
    */
   public static final FfiConverterTypeDownloadSourceKind INSTANCE;

   private FfiConverterTypeDownloadSourceKind() {
   }

   @Override
   public DownloadSourceKind lift(final RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public DownloadSourceKind liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public DownloadSourceKind read(final ByteBuffer buf) {
      DownloadSourceKind kind;
      // A buffer with fewer than four bytes left throws BufferUnderflowException from getInt, and
      // this catch does not handle it.
      try {
         // Enum values travel as 1-based ordinals
         kind = DownloadSourceKind.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // Reached for tag 0, a negative tag, or a tag past the last constant. The error is logged
         // and thrown as a RuntimeException; callers never get null.
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }

      return kind;
   }

   @Override
   public void write(final DownloadSourceKind value, final ByteBuffer buf) {
      // The first constant is written as 1 and the second as 2, so reading tag 2 gives
      // values()[1], the same constant.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(final DownloadSourceKind value) {
      // This matches the single four-byte putInt in write.
      return 4L;
   }

   @Override
   public RustBuffer.ByValue lower(final DownloadSourceKind value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final DownloadSourceKind value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   static {
      INSTANCE = new FfiConverterTypeDownloadSourceKind();
   }
}
