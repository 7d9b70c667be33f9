/*
 * Converts a SeekRequest through the long converter, since its only field is a position in
 * milliseconds. Its size is that field's size, write puts out the long, and read wraps the long it
 * reads into a new SeekRequest.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSeekRequest implements FfiConverterRustBuffer<SeekRequest> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSeekRequest INSTANCE = new FfiConverterTypeSeekRequest();

   private FfiConverterTypeSeekRequest() {
   }

   @Override
   public long allocationSize_I7RO_PI(SeekRequest value) {
      return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPositionMs());
   }

   @Override
   public SeekRequest read(ByteBuffer buf) {
      return new SeekRequest(FfiConverterLong.INSTANCE.read(buf));
   }

   @Override
   public void write(SeekRequest value, ByteBuffer buf) {
      FfiConverterLong.INSTANCE.write(value.getPositionMs(), buf);
   }
}
