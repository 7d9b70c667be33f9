/*
 * Serializes a CurrentUserAccessInfo as an optional username, a nested CurrentUserRoleInfo, and a
 * boolean for whether the user can manage all playlists. The role is delegated to
 * FfiConverterTypeCurrentUserRoleInfo, which encodes it as a four-byte ordinal, so changing the
 * order of that enum's constants changes the bytes this class produces. allocationSize_I7RO_PI,
 * read and write keep the three fields in one order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCurrentUserAccessInfo implements FfiConverterRustBuffer<CurrentUserAccessInfo> {
   public static final FfiConverterTypeCurrentUserAccessInfo INSTANCE = new FfiConverterTypeCurrentUserAccessInfo();

   private FfiConverterTypeCurrentUserAccessInfo() {}

   @Override
   public long allocationSize_I7RO_PI(CurrentUserAccessInfo value) {
      if (value == null) throw new NullPointerException();
      return (
         FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(
                                               value.getUsername()
         ) + FfiConverterTypeCurrentUserRoleInfo.INSTANCE.allocationSize_I7RO_PI(
                                                           value.getRole()
         ) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(
                                            value.getCanManageAllPlaylists()
         )
      );
   }

   @Override
   public RustBuffer.ByValue lower(CurrentUserAccessInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public CurrentUserAccessInfo lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public CurrentUserAccessInfo read(ByteBuffer buf) {
      if (buf == null) throw new NullPointerException();
      // Reads run in argument order: username, then the role tag, then the flag.
      return new CurrentUserAccessInfo(
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterTypeCurrentUserRoleInfo.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf)
      );
   }

   @Override
   public void write(CurrentUserAccessInfo value, ByteBuffer buf) {
      if (value == null) throw new NullPointerException();
      if (buf == null) throw new NullPointerException();
      FfiConverterOptionalString.INSTANCE.write(value.getUsername(), buf);
      FfiConverterTypeCurrentUserRoleInfo.INSTANCE.write(value.getRole(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getCanManageAllPlaylists(), buf);
   }
}
