/*
 * Encodes an optional TrackInfo as one presence byte and, if non-null, the bytes from
 * FfiConverterTypeTrackInfo. read undoes this by checking the tag before it decodes anything.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeTrackInfo implements FfiConverterRustBuffer<TrackInfo> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeTrackInfo INSTANCE = new FfiConverterOptionalTypeTrackInfo();

   private FfiConverterOptionalTypeTrackInfo() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(TrackInfo value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeTrackInfo converter = FfiConverterTypeTrackInfo.INSTANCE;
         // Null costs 1 byte; a TrackInfo whose inner encoding is 40 bytes costs 41.
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public TrackInfo read(ByteBuffer buf) {
      TrackInfo result;
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = FfiConverterTypeTrackInfo.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(TrackInfo value, ByteBuffer buf) {
      if (value == null) {
         // Null is written as the tag alone with no payload, which matches the size of 1 counted
         // for it.
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeTrackInfo.INSTANCE.write(value, buf);
      }

   }
}
