/*
 * Encodes a PlexOAuthAttemptStatus as one int that holds the constant's ordinal plus one, and
 * decodes it back by indexing the enum's values. Because the encoding rests on ordinals,
 * reordering or inserting enum constants changes the meaning of every stored or transmitted value.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypePlexOAuthAttemptStatus implements FfiConverterRustBuffer<PlexOAuthAttemptStatus> {
   public static final FfiConverterTypePlexOAuthAttemptStatus INSTANCE = new FfiConverterTypePlexOAuthAttemptStatus();
   public static final int $stable = 0;

   @Override
   public PlexOAuthAttemptStatus read(ByteBuffer buf) {
      // Enum values are encoded as 1-based ordinals
      try {
         // Worked example: a stored 1 selects values()[0], the first constant. A stored 0 gives
         // index -1, which throws ArrayIndexOutOfBoundsException, a subclass of the caught
         // exception. A BufferUnderflowException from getInt is not caught here.
         return PlexOAuthAttemptStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         // Bad input is reported and then raised as an exception, so read never returns null.
         throw new IllegalStateException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(PlexOAuthAttemptStatus value, ByteBuffer buf) {
      // Mirrors read, so the first constant is written as 1.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(PlexOAuthAttemptStatus value) {
      // Fixed at 4 because write puts exactly one int.
      return 4L;
   }

   @Override
   public PlexOAuthAttemptStatus liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PlexOAuthAttemptStatus value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public PlexOAuthAttemptStatus lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PlexOAuthAttemptStatus value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypePlexOAuthAttemptStatus() {
   }
}
