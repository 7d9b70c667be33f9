/*
 * Carries an AuthenticationEvent as its status, then the server user id string, then an optional
 * server id and an optional error message. The status goes through
 * FfiConverterTypeAuthenticationStatus, so an unknown status number makes read throw instead of
 * building an event. allocationSize_I7RO_PI, read and write walk the fields in this order, and
 * lift and lower forward to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeAuthenticationEvent implements FfiConverterRustBuffer<AuthenticationEvent> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeAuthenticationEvent INSTANCE = new FfiConverterTypeAuthenticationEvent();

   private FfiConverterTypeAuthenticationEvent() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull AuthenticationEvent value) {
      // The status term is 4 because that converter returns a constant, so the total is 4 plus the
      // three string-based estimates.
      return FfiConverterTypeAuthenticationStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerUserId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage());
   }

   @NotNull
   @Override
   public AuthenticationEvent lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @NotNull
   @Override
   public AuthenticationEvent liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @NotNull
   @Override
   public AuthenticationEvent read(@NotNull ByteBuffer buf) {
      // The status is read first because write puts its four bytes first. The two optional strings
      // after it use the same converter, so swapping them would silently exchange server id and
      // error message.
      return new AuthenticationEvent(FfiConverterTypeAuthenticationStatus.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
   }

   @Override
   public void write(@NotNull AuthenticationEvent value, @NotNull ByteBuffer buf) {
      FfiConverterTypeAuthenticationStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterString.INSTANCE.write(value.getServerUserId(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getServerId(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(AuthenticationEvent value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(AuthenticationEvent value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
