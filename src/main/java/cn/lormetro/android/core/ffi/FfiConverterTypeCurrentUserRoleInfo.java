/*
 * Encodes a CurrentUserRoleInfo enum constant as a four-byte int equal to its ordinal plus one,
 * and decodes it by indexing values() with that int minus one.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeCurrentUserRoleInfo implements FfiConverterRustBuffer<CurrentUserRoleInfo> {
   public static final FfiConverterTypeCurrentUserRoleInfo INSTANCE = new FfiConverterTypeCurrentUserRoleInfo();

   private FfiConverterTypeCurrentUserRoleInfo() {}

   @Override
   public long allocationSize_I7RO_PI(CurrentUserRoleInfo value) {
      // Every role takes the same four bytes for its int tag, so the value is not inspected here.
      return 4L;
   }

   @Override
   public RustBuffer.ByValue lower(CurrentUserRoleInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public CurrentUserRoleInfo lift(RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public CurrentUserRoleInfo read(ByteBuffer buf) {
      if (buf == null) throw new NullPointerException();
      try {
         // Enum ordinals are 1-based on the wire
         return CurrentUserRoleInfo.values()[
                 buf.getInt() - 1
         ];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.p("invalid enum value, something is very wrong!!", e);
         // A tag of 0 or one above the constant count gives an out-of-range index; the exception
         // is passed to ErrorLog.p and rethrown unchecked, so callers get no fallback role.
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public void write(CurrentUserRoleInfo value, ByteBuffer buf) {
      if (value == null) throw new NullPointerException();
      if (buf == null) throw new NullPointerException();
      buf.putInt(value.ordinal() + 1);
   }
}
