/*
 * Converts a decode state, made of a decode path, a backend name string and an optional fallback
 * reason, to and from a byte buffer by handing each field to its own converter in turn. read,
 * write and allocationSize_I7RO_PI take the fields in the same order, and the layout depends on
 * it.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackDecodeState implements FfiConverterRustBuffer<PlaybackDecodeState> {
   public static final int $stable = 0;
   public static final FfiConverterTypePlaybackDecodeState INSTANCE = new FfiConverterTypePlaybackDecodeState();

   private FfiConverterTypePlaybackDecodeState() {
   }

   @Override
   public PlaybackDecodeState read(ByteBuffer buf) {
      // The path's four bytes come first, then the string, then the optional reason, matching
      // write.
      return new PlaybackDecodeState(
         FfiConverterTypePlaybackDecodePath.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterOptionalTypePlaybackDecodeFallbackReason.INSTANCE.read(buf)
      );
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackDecodeState value) {
      long sum = 0L;
      sum += FfiConverterTypePlaybackDecodePath.INSTANCE.allocationSize_I7RO_PI(value.getPath());
      // The string's size depends on its content, so the total is not a fixed number.
      sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getBackendName());
      sum += FfiConverterOptionalTypePlaybackDecodeFallbackReason.INSTANCE.allocationSize_I7RO_PI(value.getFallbackReason());
      return sum;
   }

   @Override
   public void write(PlaybackDecodeState value, ByteBuffer buf) {
      FfiConverterTypePlaybackDecodePath.INSTANCE.write(value.getPath(), buf);
      FfiConverterString.INSTANCE.write(value.getBackendName(), buf);
      FfiConverterOptionalTypePlaybackDecodeFallbackReason.INSTANCE.write(value.getFallbackReason(), buf);
   }
}
