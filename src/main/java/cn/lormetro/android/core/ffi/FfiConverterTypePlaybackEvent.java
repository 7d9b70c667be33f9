/*
 * Converts a playback event to and from a byte buffer as five fields: a status, an optional song
 * id, a position through FfiConverterUInt, a float progress and a timestamp string. write and
 * allocationSize_I7RO_PI cover the same five fields in the same order that read consumes.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackEvent implements FfiConverterRustBuffer<PlaybackEvent> {
   public static final int $stable = 0;
   public static final FfiConverterTypePlaybackEvent INSTANCE = new FfiConverterTypePlaybackEvent();

   private FfiConverterTypePlaybackEvent() {
   }

   @Override
   public PlaybackEvent read(ByteBuffer buf) {
      // Only five values come from the buffer; the sixth constructor argument is always null here,
      // and nothing for it is read or written.
      return new PlaybackEvent(
         FfiConverterTypePlaybackEventStatus.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
         FfiConverterFloat.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackEvent value) {
      long sum = 0L;
      sum += FfiConverterTypePlaybackEventStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus());
      sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSongId());
      // The position uses the suffixed FfiConverterUInt methods and the suffixed getter for size,
      // write and read alike.
      sum += FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getPositionMs_pVg5ArA());
      sum += FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(value.getProgressPercent());
      sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
      return sum;
   }

   @Override
   public void write(PlaybackEvent value, ByteBuffer buf) {
      FfiConverterTypePlaybackEventStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getSongId(), buf);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getPositionMs_pVg5ArA(), buf);
      FfiConverterFloat.INSTANCE.write(value.getProgressPercent(), buf);
      FfiConverterString.INSTANCE.write(value.getTimestamp(), buf);
   }
}
