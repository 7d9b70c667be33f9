/*
 * Converts MembershipDeviceInfo, which holds three strings for OS, model and friendly name, to and
 * from the byte form used across the FFI boundary. allocationSize sums the three string sizes and
 * write puts the strings in that order. read takes them back in the same order and passes them to
 * the constructor by position. Lift and lower delegate to the FfiConverterRustBuffer defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMembershipDeviceInfo implements FfiConverterRustBuffer<MembershipDeviceInfo> {
   public static final int $stable = 0;

   public static final FfiConverterTypeMembershipDeviceInfo INSTANCE = new FfiConverterTypeMembershipDeviceInfo();

   private FfiConverterTypeMembershipDeviceInfo() {
   }

   public long allocationSize_I7RO_PI(MembershipDeviceInfo info) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(info.getOs())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(info.getModel())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(info.getFriendlyName());
   }

   public MembershipDeviceInfo lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   public MembershipDeviceInfo liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   public MembershipDeviceInfo read(ByteBuffer buffer) {
      // All three fields are strings, so a swapped order here or in write would raise no error;
      // the values would just land in the wrong fields.
      return new MembershipDeviceInfo(FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer), FfiConverterString.INSTANCE.read(buffer));
   }

   public void write(MembershipDeviceInfo info, ByteBuffer buffer) {
      FfiConverterString.INSTANCE.write(info.getOs(), buffer);
      FfiConverterString.INSTANCE.write(info.getModel(), buffer);
      FfiConverterString.INSTANCE.write(info.getFriendlyName(), buffer);
   }

   public RustBuffer.ByValue lower(MembershipDeviceInfo info) {
      return FfiConverterRustBuffer.super.lower(info);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(MembershipDeviceInfo info) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(info);
   }
}
