/*
 * Converts a playback error info, a code string followed by a message string, to and from a byte
 * buffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackErrorInfo implements FfiConverterRustBuffer<PlaybackErrorInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypePlaybackErrorInfo INSTANCE = new FfiConverterTypePlaybackErrorInfo();

   private FfiConverterTypePlaybackErrorInfo() {
   }

   @Override
   public PlaybackErrorInfo read(ByteBuffer buf) {
      // The first string read becomes the code and the second the message, because Java evaluates
      // arguments left to right; swapping the order in write alone would silently swap them.
      return new PlaybackErrorInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackErrorInfo value) {
      long sum = 0L;
      sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCode());
      sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessage());
      return sum;
   }

   @Override
   public void write(PlaybackErrorInfo value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getCode(), buf);
      FfiConverterString.INSTANCE.write(value.getMessage(), buf);
   }
}
