/*
 * Stores an AuthErrorCode as one four-byte int equal to its ordinal plus one, and rebuilds it from
 * that int. The lift and lower methods forward to the FfiConverterRustBuffer defaults, so read and
 * write alone define the format. The numbers follow declaration order, so the enum's constant
 * order must stay in step with the encoding the other end expects.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ErrorLog;

public final class FfiConverterTypeAuthErrorCode implements FfiConverterRustBuffer<AuthErrorCode> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeAuthErrorCode INSTANCE = new FfiConverterTypeAuthErrorCode();

   private FfiConverterTypeAuthErrorCode() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull AuthErrorCode value) {
      // A constant 4, because write stores a single int per value.
      return 4L;
   }

   @Override
   public AuthErrorCode lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public AuthErrorCode liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   /**
    * A stored value of 0, or one past the last variant, falls outside the array. It is logged and
    * thrown as a RuntimeException, so the result is never null.
    */
   @Nullable
   @Override
   public AuthErrorCode read(@NotNull ByteBuffer buf) {
      try {
         // variants are encoded as 1-based ordinals
         AuthErrorCode result = AuthErrorCode.values()[buf.getInt() - 1];
         return result;
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(@NotNull AuthErrorCode value, @NotNull ByteBuffer buf) {
      // Adding one means 0 is never produced by write, and read turns a 0 into index -1 and
      // rejects it.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public RustBuffer.ByValue lower(AuthErrorCode value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(AuthErrorCode value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
