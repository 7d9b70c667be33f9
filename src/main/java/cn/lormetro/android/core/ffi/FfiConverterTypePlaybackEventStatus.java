/*
 * Maps a playback event status enum to and from a four-byte integer holding its ordinal plus one,
 * and reports an invalid stored value before throwing.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypePlaybackEventStatus implements FfiConverterRustBuffer<PlaybackEventStatus> {
   public static final int $stable = 0;
   public static final FfiConverterTypePlaybackEventStatus INSTANCE = new FfiConverterTypePlaybackEventStatus();

   private FfiConverterTypePlaybackEventStatus() {
   }

   @Override
   public PlaybackEventStatus read(ByteBuffer buf) {
      // Enum values are written 1-based
      try {
         // If the enum had three constants, stored values 1 to 3 would map to indexes 0 to 2,
         // while 0 or 4 would fall into the catch below.
         return PlaybackEventStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackEventStatus value) {
      return 4L;
   }

   @Override
   public void write(PlaybackEventStatus value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }
}
