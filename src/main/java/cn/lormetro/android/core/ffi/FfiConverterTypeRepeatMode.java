package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Converter for RepeatMode, encoded as a single 4-byte int.
 */
public final class FfiConverterTypeRepeatMode implements FfiConverterRustBuffer<RepeatMode> {
   public static final int $stable = 0;
   public static final FfiConverterTypeRepeatMode INSTANCE;

   /**
    * This fixed size matches the single putInt in write().
    */
   @Override
   public long allocationSize_I7RO_PI(RepeatMode value) {
      return 4L;
   }

   /**
    * Maps the stored 1-based index back to a constant, so 1 gives values()[0]. An out-of-range int
    * is reported and thrown as a RuntimeException, so callers never get null.
    */
   @Override
   public RepeatMode read(ByteBuffer buf) {
      try {
         // Enum variants are encoded as 1-based indices.
         return RepeatMode.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(RepeatMode value, ByteBuffer buf) {
      // Ordinal 0 is written as 1. Reordering the constants changes every encoded number.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public RustBuffer.ByValue lower(RepeatMode value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RepeatMode lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RepeatMode liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RepeatMode value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypeRepeatMode() {
   }

   static {
      INSTANCE = new FfiConverterTypeRepeatMode();
   }
}
