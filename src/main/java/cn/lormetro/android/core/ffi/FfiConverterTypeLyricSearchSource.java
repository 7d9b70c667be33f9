/*
 * Maps LyricSearchSource constants to a single int on the wire, written as the constant's ordinal
 * plus one, and maps that int back to a constant. read turns an out-of-range int into a logged
 * RuntimeException. The fixed size is the four bytes of that int, and lift and lower defer to
 * FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeLyricSearchSource implements FfiConverterRustBuffer<LyricSearchSource> {
   public static final int $stable = 0;

   public static final FfiConverterTypeLyricSearchSource INSTANCE = new FfiConverterTypeLyricSearchSource();

   private FfiConverterTypeLyricSearchSource() {
   }

   public LyricSearchSource lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   public LyricSearchSource liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   public LyricSearchSource read(ByteBuffer buffer) {
      // Enum values are encoded 1-based
      try {
         // For example, a stored 1 selects values()[0], the first constant. A stored 0 gives index
         // -1, and a value above the constant count runs past the array; both cases land in the
         // catch below.
         return LyricSearchSource.values()[buffer.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.logError("invalid enum value, something is very wrong!!", e);
         // An unknown value is logged, then thrown as a RuntimeException; callers never get null.
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   public void write(LyricSearchSource lyricSearchSource, ByteBuffer buffer) {
      // Because the value is tied to the ordinal, reordering or inserting enum constants changes
      // the number each constant is written as.
      buffer.putInt(lyricSearchSource.ordinal() + 1);
   }

   public long allocationSize_I7RO_PI(LyricSearchSource lyricSearchSource) {
      return 4L;
   }

   public RustBuffer.ByValue lower(LyricSearchSource source) {
      return FfiConverterRustBuffer.super.lower(source);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(LyricSearchSource source) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(source);
   }
}
