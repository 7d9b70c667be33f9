/*
 * Maps FolderBrowseEntryKind constants to a 4-byte integer tag and back. write stores the
 * constant's position in the enum plus one, and read subtracts one and indexes the enum's values
 * array.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeFolderBrowseEntryKind implements FfiConverterRustBuffer<FolderBrowseEntryKind> {
   public static final FfiConverterTypeFolderBrowseEntryKind INSTANCE = new FfiConverterTypeFolderBrowseEntryKind();

   private FfiConverterTypeFolderBrowseEntryKind() {
   }

   @Override
   public FolderBrowseEntryKind lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public FolderBrowseEntryKind liftFromRustBuffer(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
   }

   @Override
   public RustBuffer.ByValue lower(FolderBrowseEntryKind value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FolderBrowseEntryKind value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(FolderBrowseEntryKind value) {
      // Fixed at 4 bytes, the size of the int that write puts and read gets.
      return (long)4;
   }

   // Enum values are encoded as 1-based ordinals.
   @Override
   public void write(FolderBrowseEntryKind value, ByteBuffer buf) {
      // Example: the first constant, with ordinal 0, is written as 1, and the third as 3.
      // Reordering or inserting constants changes these tags.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public FolderBrowseEntryKind read(ByteBuffer buf) {
      try {
         // A tag of 0 gives index -1, and a tag above the constant count indexes past the end.
         // Both raise ArrayIndexOutOfBoundsException, which the catch handles. Fewer than 4
         // remaining bytes raise BufferUnderflowException, which is not caught here.
         return FolderBrowseEntryKind.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.reportError("invalid enum value, something is very wrong!!", e);
         // Bad input is logged and thrown as a RuntimeException, so callers never
         // receive null.
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }
}
