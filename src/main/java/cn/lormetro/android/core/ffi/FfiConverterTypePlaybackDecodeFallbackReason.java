/*
 * Maps a decode fallback reason enum to a four-byte integer holding its ordinal plus one, and
 * back.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypePlaybackDecodeFallbackReason implements FfiConverterRustBuffer<PlaybackDecodeFallbackReason> {
   public static final int $stable = 0;
   public static final FfiConverterTypePlaybackDecodeFallbackReason INSTANCE = new FfiConverterTypePlaybackDecodeFallbackReason();

   private FfiConverterTypePlaybackDecodeFallbackReason() {
   }

   @Override
   public PlaybackDecodeFallbackReason read(ByteBuffer buf) {
      // Enum values are written 1-based
      try {
         // A stored 1 gives values()[0]; a stored 0, or a value above the constant count, indexes
         // out of range and is reported, then rethrown. A buffer with under four bytes left throws
         // from getInt, outside this catch.
         return PlaybackDecodeFallbackReason.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackDecodeFallbackReason value) {
      return 4L;
   }

   @Override
   public void write(PlaybackDecodeFallbackReason value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }
}
