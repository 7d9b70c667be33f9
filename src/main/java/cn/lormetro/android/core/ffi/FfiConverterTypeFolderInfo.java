/*
 * Converts a FolderInfo to and from bytes as an id string, a name string and an optional parent
 * id, in the same order in every method.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFolderInfo implements FfiConverterRustBuffer<FolderInfo> {
   public static final FfiConverterTypeFolderInfo INSTANCE = new FfiConverterTypeFolderInfo();

   private FfiConverterTypeFolderInfo() {
   }

   @Override
   public FolderInfo lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public FolderInfo liftFromRustBuffer(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
   }

   @Override
   public RustBuffer.ByValue lower(FolderInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FolderInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(FolderInfo value) {
      // Sums the three field sizes. The parent id is sized by the optional-string converter to
      // match the way write encodes it.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getParentId());
   }

   @Override
   public void write(FolderInfo value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getId(), buf);
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      // Only the parent id uses the optional converter, so a missing parent can be written. The id
      // and name go through the plain string converter.
      FfiConverterOptionalString.INSTANCE.write(value.getParentId(), buf);
   }

   @Override
   public FolderInfo read(ByteBuffer buf) {
      // Each read call consumes the next field from left to right, matching the order in write.
      return new FolderInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
   }
}
