/*
 * Maps a decode path enum to and from a four-byte integer equal to its ordinal plus one, using one
 * shared instance.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypePlaybackDecodePath implements FfiConverterRustBuffer<PlaybackDecodePath> {
   public static final int $stable = 0;
   public static final FfiConverterTypePlaybackDecodePath INSTANCE = new FfiConverterTypePlaybackDecodePath();

   private FfiConverterTypePlaybackDecodePath() {
   }

   @Override
   public PlaybackDecodePath read(ByteBuffer buf) {
      // Enum values are written 1-based
      try {
         return PlaybackDecodePath.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackDecodePath value) {
      // Every constant takes the same fixed four bytes that putInt writes.
      return 4L;
   }

   @Override
   public void write(PlaybackDecodePath value, ByteBuffer buf) {
      // The first constant, ordinal 0, is written as 1, which read turns back into index 0.
      buf.putInt(value.ordinal() + 1);
   }
}
