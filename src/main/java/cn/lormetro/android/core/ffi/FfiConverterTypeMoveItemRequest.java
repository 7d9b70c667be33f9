/*
 * Encodes a MoveItemRequest as two ints, from index then to index, and decodes them back in that
 * order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMoveItemRequest implements FfiConverterRustBuffer<MoveItemRequest> {
   public static final int $stable = 0;
   public static final FfiConverterTypeMoveItemRequest INSTANCE = new FfiConverterTypeMoveItemRequest();

   private FfiConverterTypeMoveItemRequest() {
   }

   @Override
   public void write(MoveItemRequest value, ByteBuffer buf) {
      FfiConverterInt.INSTANCE.write(value.getFromIndex(), buf);
      FfiConverterInt.INSTANCE.write(value.getToIndex(), buf);
   }

   @Override
   public MoveItemRequest read(ByteBuffer buf) {
      // Both reads yield ints, so only their left-to-right order keeps from and to unswapped.
      return new MoveItemRequest(FfiConverterInt.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf));
   }

   @Override
   public long allocationSize_I7RO_PI(MoveItemRequest value) {
      // Adds the two int sizes reported by FfiConverterInt.
      return FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getFromIndex()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getToIndex());
   }
}
