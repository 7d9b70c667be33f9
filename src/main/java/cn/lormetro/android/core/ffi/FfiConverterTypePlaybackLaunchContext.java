/*
 * Converts a playback launch context to and from a byte buffer. It has three strings for track id,
 * server id and stream URL, a sequence of HTTP headers, an optional content type hint and an
 * optional start position. Each field goes through its own converter, and read, write and
 * allocationSize_I7RO_PI walk the fields in the same order, which the byte layout depends on.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackLaunchContext implements FfiConverterRustBuffer<PlaybackLaunchContext> {
   public static final int $stable = 0;
   public static final FfiConverterTypePlaybackLaunchContext INSTANCE = new FfiConverterTypePlaybackLaunchContext();

   private FfiConverterTypePlaybackLaunchContext() {
   }

   @Override
   public PlaybackLaunchContext read(ByteBuffer buf) {
      // The three leading strings carry no tags, so only their position tells them apart;
      // reordering write without read would swap them silently.
      return new PlaybackLaunchContext(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterSequenceTypeHttpHeader.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterOptionalLong.INSTANCE.read(buf)
      );
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackLaunchContext value) {
      long sum = 0L;
      sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTrackId());
      sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId());
      sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getStreamUrl());
      // The header sequence's size depends on how many headers it holds and what they contain.
      sum += FfiConverterSequenceTypeHttpHeader.INSTANCE.allocationSize_I7RO_PI(value.getHeaders());
      sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getContentTypeHint());
      sum += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getStartPositionMs());
      return sum;
   }

   @Override
   public void write(PlaybackLaunchContext value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getTrackId(), buf);
      FfiConverterString.INSTANCE.write(value.getServerId(), buf);
      FfiConverterString.INSTANCE.write(value.getStreamUrl(), buf);
      FfiConverterSequenceTypeHttpHeader.INSTANCE.write(value.getHeaders(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getContentTypeHint(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getStartPositionMs(), buf);
   }
}
