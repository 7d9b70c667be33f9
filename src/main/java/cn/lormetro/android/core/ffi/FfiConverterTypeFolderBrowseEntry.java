/*
 * Encodes a FolderBrowseEntry as three consecutive fields: its kind, an optional folder and an
 * optional track, each handled by its own converter. Size, write and read visit the fields in that
 * same order, and the stateless INSTANCE is shared.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFolderBrowseEntry implements FfiConverterRustBuffer<FolderBrowseEntry> {
   public static final FfiConverterTypeFolderBrowseEntry INSTANCE = new FfiConverterTypeFolderBrowseEntry();

   private FfiConverterTypeFolderBrowseEntry() {
   }

   @Override
   public FolderBrowseEntry lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public FolderBrowseEntry liftFromRustBuffer(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
   }

   @Override
   public RustBuffer.ByValue lower(FolderBrowseEntry value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(FolderBrowseEntry value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public long allocationSize_I7RO_PI(FolderBrowseEntry value) {
      // The size is the sum of the three parts. The kind part is always 4 bytes, as its converter
      // returns a fixed size.
      return FfiConverterTypeFolderBrowseEntryKind.INSTANCE.allocationSize_I7RO_PI(value.getKind()) + FfiConverterOptionalTypeFolderInfo.INSTANCE.allocationSize_I7RO_PI(value.getFolder()) + FfiConverterOptionalTypeTrackInfo.INSTANCE.allocationSize_I7RO_PI(value.getTrack());
   }

   @Override
   public void write(FolderBrowseEntry value, ByteBuffer buf) {
      FfiConverterTypeFolderBrowseEntryKind.INSTANCE.write(value.getKind(), buf);
      FfiConverterOptionalTypeFolderInfo.INSTANCE.write(value.getFolder(), buf);
      // The track comes last, after both the kind and the optional folder, so read must finish
      // decoding the folder before it reaches these bytes.
      FfiConverterOptionalTypeTrackInfo.INSTANCE.write(value.getTrack(), buf);
   }

   @Override
   public FolderBrowseEntry read(ByteBuffer buf) {
      // Arguments evaluate left to right, matching write's order of kind, folder, track. The kind
      // read throws a RuntimeException if its tag is out of range.
      return new FolderBrowseEntry(FfiConverterTypeFolderBrowseEntryKind.INSTANCE.read(buf), FfiConverterOptionalTypeFolderInfo.INSTANCE.read(buf), FfiConverterOptionalTypeTrackInfo.INSTANCE.read(buf));
   }
}
