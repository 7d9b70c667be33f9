/*
 * Serializes a MembershipPaymentSnapshot to a ByteBuffer as five optional fields, in this order:
 * order id, platform and email as strings, then purchase and validate times as longs in
 * milliseconds. Reading rebuilds it in the same order. Each field passes through an optional
 * converter, so an absent value is still encoded by that converter rather than skipped here.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMembershipPaymentSnapshot implements FfiConverterRustBuffer<MembershipPaymentSnapshot> {
   public static final int $stable = 0;
   public static final FfiConverterTypeMembershipPaymentSnapshot INSTANCE = new FfiConverterTypeMembershipPaymentSnapshot();

   private FfiConverterTypeMembershipPaymentSnapshot() {
   }

   @Override
   public void write(MembershipPaymentSnapshot value, ByteBuffer buf) {
      FfiConverterOptionalString.INSTANCE.write(value.getOrderId(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getPlatform(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getEmail(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getPurchaseTimeMs(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getValidateTimeMs(), buf);
   }

   @Override
   public MembershipPaymentSnapshot read(ByteBuffer buf) {
      // Arguments are evaluated left to right, matching write; the three string fields share one
      // type, so reordering them would still compile but mislabel data.
      return new MembershipPaymentSnapshot(
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterOptionalString.INSTANCE.read(buf),
         FfiConverterOptionalLong.INSTANCE.read(buf),
         FfiConverterOptionalLong.INSTANCE.read(buf)
      );
   }

   @Override
   public long allocationSize_I7RO_PI(MembershipPaymentSnapshot value) {
      // The size must cover exactly what write emits, field by field.
      return FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getOrderId())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPlatform())
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getEmail())
         + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getPurchaseTimeMs())
         + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getValidateTimeMs());
   }
}
