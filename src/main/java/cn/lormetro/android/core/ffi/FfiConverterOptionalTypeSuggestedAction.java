/*
 * Stores a nullable SuggestedAction in the buffer format by putting a presence byte before the
 * FfiConverterTypeSuggestedAction encoding. read must start at the position where write put the
 * tag, because the tag and the payload are read back in sequence.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSuggestedAction implements FfiConverterRustBuffer<SuggestedAction> {
   public static final int $stable = 0;
   public static final FfiConverterOptionalTypeSuggestedAction INSTANCE = new FfiConverterOptionalTypeSuggestedAction();

   private FfiConverterOptionalTypeSuggestedAction() {
   }

   // One leading byte flags whether a value follows.
   @Override
   public long allocationSize_I7RO_PI(SuggestedAction value) {
      long size;
      if (value == null) {
         size = 1L;
      } else {
         FfiConverterTypeSuggestedAction converter = FfiConverterTypeSuggestedAction.INSTANCE;
         size = converter.allocationSize_I7RO_PI(value) + 1L;
      }

      return size;
   }

   @Override
   public SuggestedAction read(ByteBuffer buf) {
      SuggestedAction result;
      // Masking with 255 turns the signed byte into 0 to 255 before the compare, and only 0 yields
      // null.
      if ((buf.get() & 255) == 0) {
         result = null;
      } else {
         result = FfiConverterTypeSuggestedAction.INSTANCE.read(buf);
      }

      return result;
   }

   @Override
   public void write(SuggestedAction value, ByteBuffer buf) {
      if (value == null) {
         buf.put((byte)0);
      } else {
         buf.put((byte)1);
         FfiConverterTypeSuggestedAction.INSTANCE.write(value, buf);
      }

   }
}
