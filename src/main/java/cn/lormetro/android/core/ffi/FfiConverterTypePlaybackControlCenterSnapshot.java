/*
 * Converts a playback control center snapshot to and from a byte buffer by passing each of its
 * nine fields to that field's own converter. write appends the fields in a fixed order, read
 * consumes them in that same order, and allocationSize_I7RO_PI adds up each field's size so a
 * buffer can be sized before writing. A change to the field order must be made the same way in all
 * three methods, or reads will misalign.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlaybackControlCenterSnapshot implements FfiConverterRustBuffer<PlaybackControlCenterSnapshot> {
   public static final int $stable = 0;
   /**
    * The single shared instance; the class has no instance fields, so one object serves every
    * call.
    */
   public static final FfiConverterTypePlaybackControlCenterSnapshot INSTANCE = new FfiConverterTypePlaybackControlCenterSnapshot();

   private FfiConverterTypePlaybackControlCenterSnapshot() {
   }

   @Override
   public PlaybackControlCenterSnapshot read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so the buffer is consumed in the order
      // listed, which matches write; the three booleans are loop playback, can go next and can go
      // previous, in that order.
      return new PlaybackControlCenterSnapshot(
         FfiConverterTypeQueueState.INSTANCE.read(buf),
         FfiConverterOptionalTypeQueueItem.INSTANCE.read(buf),
         FfiConverterOptionalTypeCurrentMediaSnapshot.INSTANCE.read(buf),
         FfiConverterTypePlaybackMode.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         FfiConverterOptionalTypePlaybackErrorInfo.INSTANCE.read(buf),
         FfiConverterOptionalTypeSleepTimerSnapshot.INSTANCE.read(buf)
      );
   }

   @Override
   public long allocationSize_I7RO_PI(PlaybackControlCenterSnapshot value) {
      // The total is the sum of the sizes from the same converters that write uses, so it matches
      // the bytes write will put.
      long sum = 0L;
      sum += FfiConverterTypeQueueState.INSTANCE.allocationSize_I7RO_PI(value.getQueue());
      sum += FfiConverterOptionalTypeQueueItem.INSTANCE.allocationSize_I7RO_PI(value.getCurrentItem());
      sum += FfiConverterOptionalTypeCurrentMediaSnapshot.INSTANCE.allocationSize_I7RO_PI(value.getCurrentMedia());
      sum += FfiConverterTypePlaybackMode.INSTANCE.allocationSize_I7RO_PI(value.getPlaybackMode());
      sum += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getLoopPlaybackEnabled());
      sum += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanGoNext());
      sum += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanGoPrevious());
      sum += FfiConverterOptionalTypePlaybackErrorInfo.INSTANCE.allocationSize_I7RO_PI(value.getPlaybackError());
      sum += FfiConverterOptionalTypeSleepTimerSnapshot.INSTANCE.allocationSize_I7RO_PI(value.getSleepTimer());
      return sum;
   }

   @Override
   public void write(PlaybackControlCenterSnapshot value, ByteBuffer buf) {
      FfiConverterTypeQueueState.INSTANCE.write(value.getQueue(), buf);
      FfiConverterOptionalTypeQueueItem.INSTANCE.write(value.getCurrentItem(), buf);
      FfiConverterOptionalTypeCurrentMediaSnapshot.INSTANCE.write(value.getCurrentMedia(), buf);
      FfiConverterTypePlaybackMode.INSTANCE.write(value.getPlaybackMode(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getLoopPlaybackEnabled(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getCanGoNext(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getCanGoPrevious(), buf);
      FfiConverterOptionalTypePlaybackErrorInfo.INSTANCE.write(value.getPlaybackError(), buf);
      FfiConverterOptionalTypeSleepTimerSnapshot.INSTANCE.write(value.getSleepTimer(), buf);
   }
}
