/*
 * Encodes MembershipEntitlementSnapshot as five fields: the has-membership, paid-member and
 * beta-trial-active flags, an optional count of trial days remaining, and a beta-trial-eligible
 * flag. allocationSize, write and read each walk those fields in this order through the Boolean
 * and OptionalLong converters. The lift and lower entry points defer to FfiConverterRustBuffer's
 * defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMembershipEntitlementSnapshot implements FfiConverterRustBuffer<MembershipEntitlementSnapshot> {
   public static final int $stable = 0;

   public static final FfiConverterTypeMembershipEntitlementSnapshot INSTANCE = new FfiConverterTypeMembershipEntitlementSnapshot();

   private FfiConverterTypeMembershipEntitlementSnapshot() {
   }

   public long allocationSize_I7RO_PI(MembershipEntitlementSnapshot snapshot) {
      // The total is four Boolean sizes plus the OptionalLong size of the days remaining, and it
      // must match write's fields one for one.
      return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(snapshot.getHasMembership()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(snapshot.isPaidMember()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(snapshot.isBetaTrialActive()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(snapshot.getBetaTrialDaysRemaining()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(snapshot.getBetaTrialEligible());
   }

   public MembershipEntitlementSnapshot lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   public MembershipEntitlementSnapshot liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   public MembershipEntitlementSnapshot read(ByteBuffer buffer) {
      // Four of the five arguments are booleans, so order alone ties each flag to its field.
      // Swapping isPaidMember and isBetaTrialActive in write alone would exchange their values
      // without any error.
      return new MembershipEntitlementSnapshot(FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer), FfiConverterOptionalLong.INSTANCE.read(buffer), FfiConverterBoolean.INSTANCE.read(buffer));
   }

   public void write(MembershipEntitlementSnapshot snapshot, ByteBuffer buffer) {
      FfiConverterBoolean.INSTANCE.write(snapshot.getHasMembership(), buffer);
      FfiConverterBoolean.INSTANCE.write(snapshot.isPaidMember(), buffer);
      FfiConverterBoolean.INSTANCE.write(snapshot.isBetaTrialActive(), buffer);
      FfiConverterOptionalLong.INSTANCE.write(snapshot.getBetaTrialDaysRemaining(), buffer);
      FfiConverterBoolean.INSTANCE.write(snapshot.getBetaTrialEligible(), buffer);
   }

   public RustBuffer.ByValue lower(MembershipEntitlementSnapshot snapshot) {
      return FfiConverterRustBuffer.super.lower(snapshot);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(MembershipEntitlementSnapshot snapshot) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(snapshot);
   }
}
