/*
 * Maps a playback error code enum to a four-byte integer equal to its ordinal plus one, and back.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypePlaybackErrorCode implements FfiConverterRustBuffer<PlaybackErrorCode> {
   public static final int $stable = 0;
   public static final FfiConverterTypePlaybackErrorCode INSTANCE = new FfiConverterTypePlaybackErrorCode();

   private FfiConverterTypePlaybackErrorCode() {
   }

   @Override
   public PlaybackErrorCode read(ByteBuffer buf) {
      // Enum values are written 1-based
      try {
         // Subtracting one undoes the offset added in write; an out-of-range value is logged
         // through ErrorLog and rethrown, so callers see a RuntimeException rather than the index
         // error.
         return PlaybackErrorCode.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackErrorCode value) {
      return 4L;
   }

   @Override
   public void write(PlaybackErrorCode value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }
}
