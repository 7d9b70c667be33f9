package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeMembershipProductId implements FfiConverterRustBuffer<MembershipProductId> {
   public static final int $stable = 0;
   public static final FfiConverterTypeMembershipProductId INSTANCE = new FfiConverterTypeMembershipProductId();

   private FfiConverterTypeMembershipProductId() {
   }

   // Variants are encoded as 1-based ordinals.
   @Override
   public void write(MembershipProductId value, ByteBuffer buf) {
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public MembershipProductId read(ByteBuffer buf) {
      try {
         // A stored 0, or a value above the variant count, indexes out of range. That is logged
         // and thrown as a RuntimeException; callers never get null.
         return MembershipProductId.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.logError("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   @Override
   public long allocationSize_I7RO_PI(MembershipProductId value) {
      // Matches the single putInt in write.
      return 4L;
   }
}
