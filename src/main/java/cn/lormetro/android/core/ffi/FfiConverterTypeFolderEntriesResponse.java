/*
 * Encodes a FolderEntriesResponse as three fields: a sequence of folder browse entries, an int
 * total and an optional next-page cursor. All three methods visit these fields in one order, so
 * what write emits is exactly what read expects.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFolderEntriesResponse implements FfiConverterRustBuffer<FolderEntriesResponse> {
   public static final FfiConverterTypeFolderEntriesResponse INSTANCE = new FfiConverterTypeFolderEntriesResponse();

   private FfiConverterTypeFolderEntriesResponse() {
   }

   @Override
   public FolderEntriesResponse lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public FolderEntriesResponse liftFromRustBuffer(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
   }

   @Override
   public RustBuffer.ByValue lower(FolderEntriesResponse value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FolderEntriesResponse value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(FolderEntriesResponse value) {
      // The total size adds the sequence's encoded size, the int's size and the optional cursor's
      // size. It must match the bytes write emits.
      return FfiConverterSequenceTypeFolderBrowseEntry.INSTANCE.allocationSize_I7RO_PI(value.getItems()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getTotal()) + FfiConverterOptionalTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getNextCursor());
   }

   @Override
   public void write(FolderEntriesResponse value, ByteBuffer buf) {
      FfiConverterSequenceTypeFolderBrowseEntry.INSTANCE.write(value.getItems(), buf);
      // The total is written after the items, so read must decode the whole entry sequence before
      // it reaches this int.
      FfiConverterInt.INSTANCE.write(value.getTotal(), buf);
      FfiConverterOptionalTypePageCursor.INSTANCE.write(value.getNextCursor(), buf);
   }

   @Override
   public FolderEntriesResponse read(ByteBuffer buf) {
      // Arguments evaluate left to right: items, then total, then cursor, which is the order write
      // used.
      return new FolderEntriesResponse(FfiConverterSequenceTypeFolderBrowseEntry.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterOptionalTypePageCursor.INSTANCE.read(buf));
   }
}
