/*
 * Encodes a RebindActiveConnectionResult as a boolean changed flag, a long activeEndpointId, a
 * string activeEndpointUrl and an optional previousEndpointUrl, in that order, and decodes it
 * back. The size, read and write methods share this field order. Every other conversion defers to
 * the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeRebindActiveConnectionResult implements FfiConverterRustBuffer<RebindActiveConnectionResult> {
   public static final int $stable = 0;
   public static final FfiConverterTypeRebindActiveConnectionResult INSTANCE;

   /**
    * Adds the sizes of the four fields in the order write emits them; the boolean and long sizes
    * come from the _2 methods of their converters.
    */
   @Override
   public long allocationSize_I7RO_PI(RebindActiveConnectionResult value) {
      long sum = 0L;
      sum += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getChanged());
      sum += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getActiveEndpointId());
      sum += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getActiveEndpointUrl());
      sum += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPreviousEndpointUrl());
      return sum;
   }

   @Override
   public RebindActiveConnectionResult read(ByteBuffer buf) {
      return new RebindActiveConnectionResult(FfiConverterBoolean.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf),
            FfiConverterOptionalString.INSTANCE.read(buf));
   }

   @Override
   public void write(RebindActiveConnectionResult value, ByteBuffer buf) {
      FfiConverterBoolean.INSTANCE.write(value.getChanged(), buf);
      FfiConverterLong.INSTANCE.write(value.getActiveEndpointId(), buf);
      FfiConverterString.INSTANCE.write(value.getActiveEndpointUrl(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getPreviousEndpointUrl(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(RebindActiveConnectionResult value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RebindActiveConnectionResult lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RebindActiveConnectionResult liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(RebindActiveConnectionResult value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypeRebindActiveConnectionResult() {
   }

   static {
      INSTANCE = new FfiConverterTypeRebindActiveConnectionResult();
   }
}
