/*
 * Converts a SmartPlaylistRule to and from a ByteBuffer as four fields in a fixed order: field,
 * operator, value and an optional second value. Each field is handled by its own converter
 * singleton. read, write and allocationSize_I7RO_PI walk the same sequence, so the layout only
 * holds while all three stay in step.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSmartPlaylistRule implements FfiConverterRustBuffer<SmartPlaylistRule> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSmartPlaylistRule INSTANCE = new FfiConverterTypeSmartPlaylistRule();

   private FfiConverterTypeSmartPlaylistRule() {
   }

   @Override
   public SmartPlaylistRule read(ByteBuffer buf) {
      // Java evaluates constructor arguments left to right, so the four reads consume the buffer
      // in the same order write produced them.
      return new SmartPlaylistRule(FfiConverterTypeSmartPlaylistField.INSTANCE.read(buf), FfiConverterTypeSmartPlaylistOperator.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
   }

   @Override
   public long allocationSize_I7RO_PI(SmartPlaylistRule value) {
      long size = FfiConverterTypeSmartPlaylistField.INSTANCE.allocationSize_I7RO_PI(value.getField());
      size += FfiConverterTypeSmartPlaylistOperator.INSTANCE.allocationSize_I7RO_PI(value.getOperator());
      size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getValue());
      // The total covers the same four parts that write emits, each sized by the converter that
      // writes it.
      return size + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getValue2());
   }

   @Override
   public void write(SmartPlaylistRule value, ByteBuffer buf) {
      FfiConverterTypeSmartPlaylistField.INSTANCE.write(value.getField(), buf);
      FfiConverterTypeSmartPlaylistOperator.INSTANCE.write(value.getOperator(), buf);
      FfiConverterString.INSTANCE.write(value.getValue(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getValue2(), buf);
   }
}
