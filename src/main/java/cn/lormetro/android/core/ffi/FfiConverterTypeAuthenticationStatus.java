/*
 * Maps AuthenticationStatus constants to a four-byte int, the ordinal plus one, and back;
 * FfiConverterTypeAuthenticationEvent uses it for the status field. allocationSize_I7RO_PI returns
 * 4 to match the single putInt in write, and the lift and lower methods forward to the
 * FfiConverterRustBuffer defaults. The encoding follows declaration order, so reordering constants
 * changes what numbers already in use mean.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ErrorLog;

public final class FfiConverterTypeAuthenticationStatus implements FfiConverterRustBuffer<AuthenticationStatus> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeAuthenticationStatus INSTANCE = new FfiConverterTypeAuthenticationStatus();

   private FfiConverterTypeAuthenticationStatus() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull AuthenticationStatus value) {
      return 4L;
   }

   @Override
   public AuthenticationStatus lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public AuthenticationStatus liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   /**
    * Any value outside 1..values().length, such as 0, is logged and thrown as a
    * RuntimeException. AuthenticationEvent can therefore never receive a null status.
    */
   @Nullable
   @Override
   public AuthenticationStatus read(@NotNull ByteBuffer buf) {
      try {
         // variants are encoded as 1-based ordinals
         AuthenticationStatus result = AuthenticationStatus.values()[buf.getInt() - 1];
         return result;
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(@NotNull AuthenticationStatus value, @NotNull ByteBuffer buf) {
      // A constant with ordinal 0 is written as 1, the inverse of read's subtraction.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public RustBuffer.ByValue lower(AuthenticationStatus value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(AuthenticationStatus value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
