/*
 * Converts a PlexOAuthSessionStart to and from RustBuffer bytes as six strings and one long. The
 * fields are attempt id, authorization URL, pin code, pin id, client id, key id and private key.
 * read, write and allocationSize_I7RO_PI all walk that same sequence, so the encoded layout is
 * defined by their shared order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlexOAuthSessionStart implements FfiConverterRustBuffer<PlexOAuthSessionStart> {
   public static final FfiConverterTypePlexOAuthSessionStart INSTANCE = new FfiConverterTypePlexOAuthSessionStart();
   public static final int $stable = 0;

   @Override
   public PlexOAuthSessionStart read(ByteBuffer buf) {
      // The fourth read is the only long; every other position is a String, so a misplaced read
      // would decode string length and content bytes as the pin id.
      return new PlexOAuthSessionStart(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
   }

   @Override
   public void write(PlexOAuthSessionStart value, ByteBuffer buf) {
      // Same order as read: three strings, the pin id as a long, then three more strings.
      FfiConverterString.INSTANCE.write(value.getAttemptId(), buf);
      FfiConverterString.INSTANCE.write(value.getAuthorizationUrl(), buf);
      FfiConverterString.INSTANCE.write(value.getPinCode(), buf);
      FfiConverterLong.INSTANCE.write(value.getPinId(), buf);
      FfiConverterString.INSTANCE.write(value.getClientId(), buf);
      FfiConverterString.INSTANCE.write(value.getPlexKeyId(), buf);
      // The private key goes into the buffer as a plain string like the other fields.
      FfiConverterString.INSTANCE.write(value.getPlexPrivateKey(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(PlexOAuthSessionStart value) {
      // Six string sizes plus the long's size from FfiConverterLong; the string terms grow with
      // each value's length.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAttemptId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAuthorizationUrl()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPinCode()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPinId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getClientId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPlexKeyId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPlexPrivateKey());
   }

   @Override
   public PlexOAuthSessionStart liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PlexOAuthSessionStart value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public PlexOAuthSessionStart lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PlexOAuthSessionStart value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypePlexOAuthSessionStart() {
   }
}
