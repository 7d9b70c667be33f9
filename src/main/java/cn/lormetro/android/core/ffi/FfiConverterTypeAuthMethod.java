/*
 * Converts AuthMethod constants to and from a four-byte int: write stores ordinal() + 1, and read
 * subtracts one to index values(). The fixed size of 4 from allocationSize_I7RO_PI matches that
 * single int. The lift and lower methods delegate to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ErrorLog;

public final class FfiConverterTypeAuthMethod implements FfiConverterRustBuffer<AuthMethod> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeAuthMethod INSTANCE = new FfiConverterTypeAuthMethod();

   private FfiConverterTypeAuthMethod() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull AuthMethod value) {
      return 4L;
   }

   @Override
   public AuthMethod lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public AuthMethod liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   /**
    * Out-of-range values, 0 included, are logged and thrown as a RuntimeException, so
    * callers never get null.
    */
   @Nullable
   @Override
   public AuthMethod read(@NotNull ByteBuffer buf) {
      try {
         // variants are encoded as 1-based ordinals
         AuthMethod result = AuthMethod.values()[buf.getInt() - 1];
         return result;
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(@NotNull AuthMethod value, @NotNull ByteBuffer buf) {
      // The number comes from ordinal(), so renaming a constant does no harm. Reordering or
      // inserting one shifts the number of every constant after it.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public RustBuffer.ByValue lower(AuthMethod value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(AuthMethod value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
