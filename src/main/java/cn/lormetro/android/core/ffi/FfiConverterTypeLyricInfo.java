/*
 * Converts LyricInfo records to and from the byte form used across the FFI boundary, as eight
 * fields in a fixed order: title, artist, id, plugin, lyric, optional lang, synced flag and
 * offset. allocationSize adds up each field's encoded size so a buffer can be sized before write
 * fills it, and read takes the same fields back in the same order to rebuild the record. The lift
 * and lower methods only delegate to FfiConverterRustBuffer's defaults. Size, write and read must
 * list the fields identically; adding or reordering a field in only one of them shifts every later
 * field on the reading side.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeLyricInfo implements FfiConverterRustBuffer<LyricInfo> {
   public static final int $stable = 0;

   public static final FfiConverterTypeLyricInfo INSTANCE = new FfiConverterTypeLyricInfo();

   private FfiConverterTypeLyricInfo() {
   }

   /**
    * The total is the sum of the eight per-field sizes, each taken from the String,
    * OptionalString, Boolean or Long converter, and it must cover exactly the fields that write
    * emits.
    */
   public long allocationSize_I7RO_PI(LyricInfo info) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(info.getTitle())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(info.getArtist()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(info.getId())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(info.getPlugin())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(info.getLyric())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(info.getLang())
              + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(info.getSynced())
              + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(info.getOffset());
   }

   public LyricInfo lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   public LyricInfo liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   /**
    * Java evaluates constructor arguments left to right, so each read call takes the next field
    * from the buffer in the order write produced them; the argument order here is the wire order.
    */
   public LyricInfo read(ByteBuffer buffer) {
      return new LyricInfo(FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterOptionalString.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterLong.INSTANCE.read(buffer));
   }

   public void write(LyricInfo info, ByteBuffer buffer) {
      FfiConverterString.INSTANCE.write(info.getTitle(), buffer);
      FfiConverterString.INSTANCE.write(info.getArtist(), buffer);
      FfiConverterString.INSTANCE.write(info.getId(), buffer);
      FfiConverterString.INSTANCE.write(info.getPlugin(), buffer);
      FfiConverterString.INSTANCE.write(info.getLyric(), buffer);
      FfiConverterOptionalString.INSTANCE.write(info.getLang(), buffer);
      FfiConverterBoolean.INSTANCE.write(info.getSynced(), buffer);
      FfiConverterLong.INSTANCE.write(info.getOffset(), buffer);
   }

   public RustBuffer.ByValue lower(LyricInfo info) {
      return FfiConverterRustBuffer.super.lower(info);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(LyricInfo info) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(info);
   }
}
