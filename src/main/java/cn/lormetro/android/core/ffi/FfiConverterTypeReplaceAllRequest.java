/*
 * Serializes a ReplaceAllRequest as a sequence of EnqueueRequest items, an optional int startIndex
 * and a QueueBuildPlaybackMode, delegating each part to its own converter. Size, read and write
 * follow that order. Lifting and lowering defer to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeReplaceAllRequest implements FfiConverterRustBuffer<ReplaceAllRequest> {
   public static final int $stable = 0;
   public static final FfiConverterTypeReplaceAllRequest INSTANCE;

   /**
    * The size grows with the items sequence, so it is computed separately for each value.
    */
   @Override
   public long allocationSize_I7RO_PI(ReplaceAllRequest value) {
      long sum = 0L;
      sum += FfiConverterSequenceTypeEnqueueRequest.INSTANCE.allocationSize_I7RO_PI(value.getItems());
      sum += FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getStartIndex());
      sum += FfiConverterTypeQueueBuildPlaybackMode.INSTANCE.allocationSize_I7RO_PI(value.getPlaybackMode());
      return sum;
   }

   @Override
   public ReplaceAllRequest read(ByteBuffer buf) {
      return new ReplaceAllRequest(FfiConverterSequenceTypeEnqueueRequest.INSTANCE.read(buf),
            FfiConverterOptionalInt.INSTANCE.read(buf), FfiConverterTypeQueueBuildPlaybackMode.INSTANCE.read(buf));
   }

   @Override
   public void write(ReplaceAllRequest value, ByteBuffer buf) {
      FfiConverterSequenceTypeEnqueueRequest.INSTANCE.write(value.getItems(), buf);
      FfiConverterOptionalInt.INSTANCE.write(value.getStartIndex(), buf);
      FfiConverterTypeQueueBuildPlaybackMode.INSTANCE.write(value.getPlaybackMode(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(ReplaceAllRequest value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public ReplaceAllRequest lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public ReplaceAllRequest liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ReplaceAllRequest value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypeReplaceAllRequest() {
   }

   static {
      INSTANCE = new FfiConverterTypeReplaceAllRequest();
   }
}
