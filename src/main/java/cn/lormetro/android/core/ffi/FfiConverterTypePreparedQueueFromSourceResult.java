/*
 * Converts a PreparedQueueFromSourceResult to and from RustBuffer bytes. It writes the enqueue
 * request list, the start index as an int, the playback mode and the order source, and read
 * decodes them in that order. allocationSize_I7RO_PI sums the same four parts, so the three
 * methods must stay aligned.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePreparedQueueFromSourceResult implements FfiConverterRustBuffer<PreparedQueueFromSourceResult> {
   public static final FfiConverterTypePreparedQueueFromSourceResult INSTANCE = new FfiConverterTypePreparedQueueFromSourceResult();
   public static final int $stable = 0;

   @Override
   public PreparedQueueFromSourceResult read(ByteBuffer buf) {
      // Decodes the items list first, then the int start index, then the two enum-like values
      // through their own converters. This order is the wire order.
      return new PreparedQueueFromSourceResult(FfiConverterSequenceTypeEnqueueRequest.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterTypePlaybackMode.INSTANCE.read(buf), FfiConverterTypePlayQueueOrderSource.INSTANCE.read(buf));
   }

   @Override
   public void write(PreparedQueueFromSourceResult value, ByteBuffer buf) {
      // Same order as read. The start index is written as given, with no check against the item
      // count.
      FfiConverterSequenceTypeEnqueueRequest.INSTANCE.write(value.getItems(), buf);
      FfiConverterInt.INSTANCE.write(value.getStartIndex(), buf);
      FfiConverterTypePlaybackMode.INSTANCE.write(value.getPlaybackMode(), buf);
      FfiConverterTypePlayQueueOrderSource.INSTANCE.write(value.getOrderSource(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(PreparedQueueFromSourceResult value) {
      // The list term grows with the number and content of the queued requests; the other three
      // terms come from their converters.
      long size = FfiConverterSequenceTypeEnqueueRequest.INSTANCE.allocationSize_I7RO_PI(value.getItems());
      return size + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getStartIndex()) + FfiConverterTypePlaybackMode.INSTANCE.allocationSize_I7RO_PI(value.getPlaybackMode()) + FfiConverterTypePlayQueueOrderSource.INSTANCE.allocationSize_I7RO_PI(value.getOrderSource());
   }

   @Override
   public PreparedQueueFromSourceResult liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PreparedQueueFromSourceResult value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public PreparedQueueFromSourceResult lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PreparedQueueFromSourceResult value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypePreparedQueueFromSourceResult() {
   }
}
