/*
 * Encodes and decodes LyricLine values as four consecutive fields: an optional start time, the
 * text, an optional translation text and an int index. allocationSize, write and read walk those
 * fields in the same order, each through its own converter. The lift and lower entry points defer
 * to FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLyricLine implements FfiConverterRustBuffer<LyricLine> {
   public static final int $stable = 0;

   public static final FfiConverterTypeLyricLine INSTANCE = new FfiConverterTypeLyricLine();

   private FfiConverterTypeLyricLine() {
   }

   /**
    * This is the sum of the four field sizes, and it must list the same fields that write emits so
    * the buffer fits.
    */
   public long allocationSize_I7RO_PI(LyricLine line) {
      return FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(line.getStartMs())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(line.getText())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(line.getTranslationText()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(line.getIndex());
   }

   public LyricLine lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   public LyricLine liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   public LyricLine read(ByteBuffer buffer) {
      // Arguments are evaluated left to right, so the buffer is consumed from the start time
      // through to the index, mirroring write.
      return new LyricLine(FfiConverterOptionalLong.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterInt.INSTANCE.read(buffer));
   }

   public void write(LyricLine line, ByteBuffer buffer) {
      FfiConverterOptionalLong.INSTANCE.write(line.getStartMs(), buffer);
      FfiConverterString.INSTANCE.write(line.getText(), buffer);
      FfiConverterOptionalString.INSTANCE.write(line.getTranslationText(), buffer);
      FfiConverterInt.INSTANCE.write(line.getIndex(), buffer);
   }

   public RustBuffer.ByValue lower(LyricLine line) {
      return FfiConverterRustBuffer.super.lower(line);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(LyricLine line) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(line);
   }
}
