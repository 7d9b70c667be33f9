/*
 * Encodes a 14-field OfflinePlayableItem as consecutive field encodings in a buffer and decodes it
 * back. write fixes the wire order, and read pulls the fields in that same order into locals and
 * constructor arguments. allocationSize sums the size of every field so the caller can size the
 * buffer. Unlike the catalog entry, it carries a fileUrl alongside filePath and has no task, etag
 * or source-kind fields.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOfflinePlayableItem implements FfiConverterRustBuffer<OfflinePlayableItem> {
   public static final int $stable = 0;
   public static final FfiConverterTypeOfflinePlayableItem INSTANCE = new FfiConverterTypeOfflinePlayableItem();

   private FfiConverterTypeOfflinePlayableItem() {
   }

   public long allocationSize_I7RO_PI(final OfflinePlayableItem value) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      // The terms run in reverse of the write order, which is harmless in a sum, but any field
      // added to write needs a matching term here.
      return FfiConverterTypeOfflineAvailabilityStatus.INSTANCE.allocationSize_I7RO_PI(value.getAvailabilityStatus()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCoverArtUrl()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getDurationMs()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAlbum()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getArtist()) + stringConverter.allocationSize_I7RO_PI(value.getTitle()) + stringConverter.allocationSize_I7RO_PI(value.getUpdatedAt()) + stringConverter.allocationSize_I7RO_PI(value.getLastAccessedAt()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getFileSizeBytes()) + stringConverter.allocationSize_I7RO_PI(value.getFileUrl()) + stringConverter.allocationSize_I7RO_PI(value.getFilePath()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLibraryId()) + stringConverter.allocationSize_I7RO_PI(value.getServerId()) + stringConverter.allocationSize_I7RO_PI(value.getItemId());
   }

   public OfflinePlayableItem read(final ByteBuffer buf) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      String itemId = stringConverter.read(buf);
      String serverId = stringConverter.read(buf);
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      // libraryId is optional and sits third on the wire, between serverId and filePath.
      String libraryId = optionalStringConverter.read(buf);
      String filePath = stringConverter.read(buf);
      String fileUrl = stringConverter.read(buf);
      // fileSizeBytes is required and is read as a primitive long between the URL and the
      // timestamps.
      long fileSizeBytes = FfiConverterLong.INSTANCE.read(buf);
      String lastAccessedAt = stringConverter.read(buf);
      String updatedAt = stringConverter.read(buf);
      String title = stringConverter.read(buf);
      // The remaining five fields are read inline. Left-to-right argument evaluation makes them
      // take artist, album, durationMs, coverArtUrl and availabilityStatus in that order, so those
      // constructor positions must match the write sequence.
      return new OfflinePlayableItem(itemId, serverId, libraryId, filePath, fileUrl, fileSizeBytes, lastAccessedAt, updatedAt, title, optionalStringConverter.read(buf), optionalStringConverter.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), optionalStringConverter.read(buf), FfiConverterTypeOfflineAvailabilityStatus.INSTANCE.read(buf));
   }

   public void write(final OfflinePlayableItem value, final ByteBuffer buf) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      stringConverter.write(value.getItemId(), buf);
      stringConverter.write(value.getServerId(), buf);
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      optionalStringConverter.write(value.getLibraryId(), buf);
      stringConverter.write(value.getFilePath(), buf);
      stringConverter.write(value.getFileUrl(), buf);
      FfiConverterLong.INSTANCE.write(value.getFileSizeBytes(), buf);
      stringConverter.write(value.getLastAccessedAt(), buf);
      stringConverter.write(value.getUpdatedAt(), buf);
      stringConverter.write(value.getTitle(), buf);
      optionalStringConverter.write(value.getArtist(), buf);
      optionalStringConverter.write(value.getAlbum(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getDurationMs(), buf);
      optionalStringConverter.write(value.getCoverArtUrl(), buf);
      // The status is the last field; its 4-byte ordinal closes the record.
      FfiConverterTypeOfflineAvailabilityStatus.INSTANCE.write(value.getAvailabilityStatus(), buf);
   }
}
