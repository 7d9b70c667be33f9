/*
 * Gives nullable TransferAudioQuality values a place in the buffer format by wrapping
 * FfiConverterTypeTransferAudioQuality with a one-byte presence tag. write sends 0 for null, or 1
 * before the inner bytes. read reads the tag and either returns null or hands the buffer,
 * positioned at the payload, to the inner converter.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeTransferAudioQuality implements FfiConverterRustBuffer<TransferAudioQuality> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeTransferAudioQuality INSTANCE = new FfiConverterOptionalTypeTransferAudioQuality();

   private FfiConverterOptionalTypeTransferAudioQuality() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(TransferAudioQuality value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeTransferAudioQuality converter = FfiConverterTypeTransferAudioQuality.INSTANCE;
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public TransferAudioQuality read(ByteBuffer buf) {
      TransferAudioQuality result;
      // Any tag other than 0 is treated as present, so a nonzero byte at this position is always
      // decoded as a value.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = FfiConverterTypeTransferAudioQuality.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(TransferAudioQuality value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeTransferAudioQuality.INSTANCE.write(value, buf);
      }

   }
}
