/*
 * Serializes a SyncConflictDetail as entity type and entity id strings, optional local and remote
 * versions, a conflict reason and an optional detail string. Each field goes through its own
 * converter in one fixed order shared by read, write and allocationSize_I7RO_PI. Adding or moving
 * a field therefore means changing all three together.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSyncConflictDetail implements FfiConverterRustBuffer<SyncConflictDetail> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSyncConflictDetail INSTANCE = new FfiConverterTypeSyncConflictDetail();

   private FfiConverterTypeSyncConflictDetail() {
   }

   @Override
   public SyncConflictDetail read(ByteBuffer buf) {
      // The two optional longs are told apart only by position: the first read becomes the local
      // version and the second the remote version.
      return new SyncConflictDetail(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterTypeSyncConflictReason.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
   }

   @Override
   public long allocationSize_I7RO_PI(SyncConflictDetail value) {
      long size = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEntityType());
      size += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEntityId());
      size += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getLocalVersion());
      size += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getRemoteVersion());
      size += FfiConverterTypeSyncConflictReason.INSTANCE.allocationSize_I7RO_PI(value.getReason());
      // Optional fields are sized by their optional converters, so a missing version or detail
      // still counts for whatever those converters write in its place.
      return size + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDetail());
   }

   @Override
   public void write(SyncConflictDetail value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getEntityType(), buf);
      FfiConverterString.INSTANCE.write(value.getEntityId(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getLocalVersion(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getRemoteVersion(), buf);
      FfiConverterTypeSyncConflictReason.INSTANCE.write(value.getReason(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getDetail(), buf);
   }
}
