package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeSuggestedAction implements FfiConverterRustBuffer<SuggestedAction> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSuggestedAction INSTANCE = new FfiConverterTypeSuggestedAction();

   private FfiConverterTypeSuggestedAction() {
   }

   @Override
   public SuggestedAction read(ByteBuffer buf) {
      // Enum variants are encoded 1-based.
      try {
         return SuggestedAction.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // A tag of 0 or past the last action indexes out of range; it is reported and read
         // throws.
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(SuggestedAction value) {
      return 4L;
   }

   @Override
   public void write(SuggestedAction value, ByteBuffer buf) {
      // Ordinal plus one, so the first action is written as 1.
      buf.putInt(value.ordinal() + 1);
   }
}
