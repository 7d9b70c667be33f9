/*
 * Maps each AudioReconfigureReason constant to one four-byte int, its ordinal plus one, and back
 * again. Only read and write hold logic; the lift and lower methods forward to the
 * FfiConverterRustBuffer defaults. Because the number comes from ordinal(), reordering or
 * inserting constants changes what every stored number means.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ErrorLog;

public final class FfiConverterTypeAudioReconfigureReason implements FfiConverterRustBuffer<AudioReconfigureReason> {
   public static final int $stable = 0;
   @NotNull
   public static final FfiConverterTypeAudioReconfigureReason INSTANCE = new FfiConverterTypeAudioReconfigureReason();

   private FfiConverterTypeAudioReconfigureReason() {
   }

   @Override
   public long allocationSize_I7RO_PI(@NotNull AudioReconfigureReason value) {
      // This is a constant 4 because write emits exactly one int per value.
      return 4L;
   }

   @Override
   public AudioReconfigureReason lift(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public AudioReconfigureReason liftFromRustBuffer(@NotNull RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   /**
    * An int outside 1..values().length, including 0, indexes outside the array. That is logged and
    * thrown as a RuntimeException, so callers never get null.
    */
   @Nullable
   @Override
   public AudioReconfigureReason read(@NotNull ByteBuffer buf) {
      try {
         // variants are encoded as 1-based ordinals
         AudioReconfigureReason result = AudioReconfigureReason.values()[buf.getInt() - 1];
         return result;
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(@NotNull AudioReconfigureReason value, @NotNull ByteBuffer buf) {
      // The first constant, ordinal 0, is written as 1, so read's subtraction restores index 0.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public RustBuffer.ByValue lower(AudioReconfigureReason value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(AudioReconfigureReason value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

}
