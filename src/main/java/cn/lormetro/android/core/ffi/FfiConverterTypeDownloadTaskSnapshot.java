/*
 * Encodes a DownloadTaskSnapshot as a flat run of seventeen fields in a ByteBuffer and decodes it
 * back, handing each field to the converter for its type. taskId, itemId, serverId, targetPath,
 * title, createdAt and updatedAt are required strings and receivedBytes is a required long.
 * libraryId, artist, album, coverArtUrl, totalBytes, speedBps, errorMessage and finishedAt go
 * through optional converters. The status is a four-byte tag from
 * FfiConverterTypeDownloadTaskStatus. Sizing, writing and reading share one field order that forms
 * the wire layout, and lift and lower use FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDownloadTaskSnapshot implements FfiConverterRustBuffer<DownloadTaskSnapshot> {
   public static final int $stable = 0;
   public static final FfiConverterTypeDownloadTaskSnapshot INSTANCE;

   private FfiConverterTypeDownloadTaskSnapshot() {
   }

   @Override
   public long allocationSize_I7RO_PI(final DownloadTaskSnapshot value) {
      // Each term is that field converter's own size, added in write order. The sum covers exactly
      // the bytes write emits only while both list the same seventeen fields.
      return 0L
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTaskId())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getItemId())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTargetPath())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTitle())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getArtist())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAlbum())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCoverArtUrl())
              + FfiConverterTypeDownloadTaskStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
              + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getReceivedBytes())
              + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getTotalBytes())
              + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getSpeedBps())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCreatedAt())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUpdatedAt())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getFinishedAt());
   }

   @Override
   public DownloadTaskSnapshot lift(final RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public DownloadTaskSnapshot liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public DownloadTaskSnapshot read(final ByteBuffer buf) {
      // Arguments are evaluated left to right, so each read takes the next field in write's order.
      // The three FfiConverterString reads at the front fill taskId, itemId and serverId, and the
      // tenth read decodes status. Many neighbouring fields share a type, so a misplaced read
      // still decodes but hands values to the wrong fields.
      return new DownloadTaskSnapshot(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypeDownloadTaskStatus.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
   }

   @Override
   public void write(final DownloadTaskSnapshot value, final ByteBuffer buf) {
      // This order is the layout read expects. receivedBytes is a required long, while totalBytes
      // and speedBps after it are optional and so go through a different converter.
      FfiConverterString.INSTANCE.write(value.getTaskId(), buf);
      FfiConverterString.INSTANCE.write(value.getItemId(), buf);
      FfiConverterString.INSTANCE.write(value.getServerId(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getLibraryId(), buf);
      FfiConverterString.INSTANCE.write(value.getTargetPath(), buf);
      FfiConverterString.INSTANCE.write(value.getTitle(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getArtist(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getAlbum(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getCoverArtUrl(), buf);
      // Status sits between coverArtUrl and receivedBytes, and read depends on that position.
      FfiConverterTypeDownloadTaskStatus.INSTANCE.write(value.getStatus(), buf);
      FfiConverterLong.INSTANCE.write(value.getReceivedBytes(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getTotalBytes(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getSpeedBps(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
      FfiConverterString.INSTANCE.write(value.getCreatedAt(), buf);
      FfiConverterString.INSTANCE.write(value.getUpdatedAt(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getFinishedAt(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(final DownloadTaskSnapshot value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final DownloadTaskSnapshot value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   static {
      INSTANCE = new FfiConverterTypeDownloadTaskSnapshot();
   }
}
