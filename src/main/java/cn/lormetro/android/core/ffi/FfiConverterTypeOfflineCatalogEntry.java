/*
 * Encodes an OfflineCatalogEntry as its 22 fields laid back to back in a buffer, each through the
 * converter for its type: plain strings, optional strings, a long, an optional long and two enum
 * converters. write fixes the field order and read must take the fields in that same order.
 * allocationSize must add up every field so the buffer can be sized before writing.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOfflineCatalogEntry implements FfiConverterRustBuffer<OfflineCatalogEntry> {
   public static final int $stable = 0;
   public static final FfiConverterTypeOfflineCatalogEntry INSTANCE = new FfiConverterTypeOfflineCatalogEntry();

   private FfiConverterTypeOfflineCatalogEntry() {
   }

   public long allocationSize_I7RO_PI(final OfflineCatalogEntry value) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      // The order of the terms does not matter, but each of the 22 written fields must appear
      // once, or the computed size no longer matches what write puts.
      long size = stringConverter.allocationSize_I7RO_PI(value.getItemId()) + stringConverter.allocationSize_I7RO_PI(value.getServerId());
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      return size + optionalStringConverter.allocationSize_I7RO_PI(value.getLibraryId()) + optionalStringConverter.allocationSize_I7RO_PI(value.getTaskId()) + stringConverter.allocationSize_I7RO_PI(value.getFilePath()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getFileSizeBytes()) + optionalStringConverter.allocationSize_I7RO_PI(value.getEtag()) + stringConverter.allocationSize_I7RO_PI(value.getTitle()) + optionalStringConverter.allocationSize_I7RO_PI(value.getArtist()) + optionalStringConverter.allocationSize_I7RO_PI(value.getAlbum()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getDurationMs()) + optionalStringConverter.allocationSize_I7RO_PI(value.getCoverArtUrl()) + stringConverter.allocationSize_I7RO_PI(value.getFileName()) + optionalStringConverter.allocationSize_I7RO_PI(value.getFileExtension()) + optionalStringConverter.allocationSize_I7RO_PI(value.getMimeType()) + FfiConverterTypeDownloadSourceKind.INSTANCE.allocationSize_I7RO_PI(value.getSourceKind()) + FfiConverterTypeOfflineAvailabilityStatus.INSTANCE.allocationSize_I7RO_PI(value.getAvailabilityStatus()) + stringConverter.allocationSize_I7RO_PI(value.getLastAccessedAt()) + optionalStringConverter.allocationSize_I7RO_PI(value.getLastVerifiedAt()) + optionalStringConverter.allocationSize_I7RO_PI(value.getVerifyErrorMessage()) + stringConverter.allocationSize_I7RO_PI(value.getCreatedAt()) + stringConverter.allocationSize_I7RO_PI(value.getUpdatedAt());
   }

   public OfflineCatalogEntry read(final ByteBuffer buf) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      // Reading starts with the two required ids, in the same order that write puts them.
      String itemId = stringConverter.read(buf);
      String serverId = stringConverter.read(buf);
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      // Java evaluates constructor arguments left to right, so each read call here takes the next
      // field in wire order. The argument positions must line up both with the constructor's
      // parameters and with the write sequence below, or every later field is decoded from the
      // wrong bytes.
      return new OfflineCatalogEntry(itemId, serverId, optionalStringConverter.read(buf), optionalStringConverter.read(buf), stringConverter.read(buf), FfiConverterLong.INSTANCE.read(buf), optionalStringConverter.read(buf), stringConverter.read(buf), optionalStringConverter.read(buf), optionalStringConverter.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), optionalStringConverter.read(buf), stringConverter.read(buf), optionalStringConverter.read(buf), optionalStringConverter.read(buf), FfiConverterTypeDownloadSourceKind.INSTANCE.read(buf), FfiConverterTypeOfflineAvailabilityStatus.INSTANCE.read(buf), stringConverter.read(buf), optionalStringConverter.read(buf), optionalStringConverter.read(buf), stringConverter.read(buf), stringConverter.read(buf));
   }

   public void write(final OfflineCatalogEntry value, final ByteBuffer buf) {
      FfiConverterString stringConverter = FfiConverterString.INSTANCE;
      stringConverter.write(value.getItemId(), buf);
      stringConverter.write(value.getServerId(), buf);
      FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
      // libraryId and taskId may be null; the optional converter encodes whether each one is
      // present.
      optionalStringConverter.write(value.getLibraryId(), buf);
      optionalStringConverter.write(value.getTaskId(), buf);
      stringConverter.write(value.getFilePath(), buf);
      // The file size is the only required numeric field; the duration written later is optional.
      FfiConverterLong.INSTANCE.write(value.getFileSizeBytes(), buf);
      optionalStringConverter.write(value.getEtag(), buf);
      stringConverter.write(value.getTitle(), buf);
      optionalStringConverter.write(value.getArtist(), buf);
      optionalStringConverter.write(value.getAlbum(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getDurationMs(), buf);
      optionalStringConverter.write(value.getCoverArtUrl(), buf);
      stringConverter.write(value.getFileName(), buf);
      optionalStringConverter.write(value.getFileExtension(), buf);
      optionalStringConverter.write(value.getMimeType(), buf);
      // Both enum fields are written as 1-based ordinals, and OfflineAvailabilityStatus takes 4
      // bytes, as its converter shows.
      FfiConverterTypeDownloadSourceKind.INSTANCE.write(value.getSourceKind(), buf);
      FfiConverterTypeOfflineAvailabilityStatus.INSTANCE.write(value.getAvailabilityStatus(), buf);
      // Timestamps travel as strings: lastAccessedAt, createdAt and updatedAt are required, while
      // lastVerifiedAt is optional.
      stringConverter.write(value.getLastAccessedAt(), buf);
      optionalStringConverter.write(value.getLastVerifiedAt(), buf);
      optionalStringConverter.write(value.getVerifyErrorMessage(), buf);
      stringConverter.write(value.getCreatedAt(), buf);
      stringConverter.write(value.getUpdatedAt(), buf);
   }
}
