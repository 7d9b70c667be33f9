/*
 * Converts an optional SleepTimerSnapshot to and from a ByteBuffer, handing the present case to
 * FfiConverterTypeSleepTimerSnapshot.INSTANCE. write emits tag 0 for null, or tag 1 and then the
 * inner encoding. read takes the tag off before any payload. The size method adds one to the inner
 * size, so a buffer sized by it fits what write emits.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSleepTimerSnapshot implements FfiConverterRustBuffer<SleepTimerSnapshot> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeSleepTimerSnapshot INSTANCE = new FfiConverterOptionalTypeSleepTimerSnapshot();

   private FfiConverterOptionalTypeSleepTimerSnapshot() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(SleepTimerSnapshot value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeSleepTimerSnapshot converter = FfiConverterTypeSleepTimerSnapshot.INSTANCE;
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public SleepTimerSnapshot read(ByteBuffer buf) {
      SleepTimerSnapshot result;
      // Only tag 0 means null; any other byte counts as present, though write only emits 1.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = FfiConverterTypeSleepTimerSnapshot.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(SleepTimerSnapshot value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeSleepTimerSnapshot.INSTANCE.write(value, buf);
      }

   }
}
