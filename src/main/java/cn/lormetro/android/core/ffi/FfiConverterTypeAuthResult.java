/*
 * Serializes an AuthResult as eight fields in a fixed order: success flag, optional token,
 * optional refresh token, optional expiry string, user id, optional user info, the 2FA flag and
 * the LibraryInfo sequence. Every field is handled by a shared converter INSTANCE, and the size
 * estimate, read and write must list the fields identically. The lift and lower overrides forward
 * to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class FfiConverterTypeAuthResult implements FfiConverterRustBuffer<AuthResult> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeAuthResult INSTANCE = new FfiConverterTypeAuthResult();

   private FfiConverterTypeAuthResult() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull AuthResult value) {
      // The sum has one term per field, in the same order as write. A field added to AuthResult
      // needs a term here as well as in read and write.
      return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getSuccess()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getToken()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRefreshToken()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getExpiresAt()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUserId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getUserInfo()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getRequires2fa()) + FfiConverterSequenceTypeLibraryInfo.INSTANCE.allocationSize_I7RO_PI(value.getLibraries());
   }

   @NotNull
   @Override
   public AuthResult lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @NotNull
   @Override
   public AuthResult liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @NotNull
   @Override
   public AuthResult read(@NotNull ByteBuffer buf) {
      // Four optional strings share one converter, so the types cannot catch an ordering mistake.
      // Reading token and refreshToken in swapped order would compile and decode without error,
      // yet put each value in the other's field. Left-to-right argument evaluation keeps this list
      // in write's order.
      return new AuthResult(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceTypeLibraryInfo.INSTANCE.read(buf));
   }

   @Override
   public void write(@NotNull AuthResult value, @NotNull ByteBuffer buf) {
      FfiConverterBoolean.INSTANCE.write(value.getSuccess(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getToken(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getRefreshToken(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getExpiresAt(), buf);
      FfiConverterString.INSTANCE.write(value.getUserId(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getUserInfo(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getRequires2fa(), buf);
      // The libraries sequence is written last, so read must take it after the requires2fa flag.
      FfiConverterSequenceTypeLibraryInfo.INSTANCE.write(value.getLibraries(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(AuthResult value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(AuthResult value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
