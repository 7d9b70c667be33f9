/*
 * Passes MembershipManager objects across the FFI boundary as a single 64-bit handle rather than
 * field by field, so the size is a fixed 8 bytes. lift wraps a handle in a new MembershipManager
 * and lower returns a cloned handle. read and write move that handle through a buffer as one long.
 * The Object overloads cast and forward to the typed ones, so a wrong argument type fails with
 * ClassCastException.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeMembershipManager implements FfiConverter {
   public static final int $stable = 0;

   public static final FfiConverterTypeMembershipManager INSTANCE = new FfiConverterTypeMembershipManager();

   private FfiConverterTypeMembershipManager() {
   }

   public long allocationSize_I7RO_PI(Object value) {
      return allocationSize_I7RO_PI((MembershipManager) value);
   }

   public long allocationSize_I7RO_PI(MembershipManager membershipManager) {
      return 8L;
   }

   public Object lift(Object value) {
      // The raw value only has to be a Number, and its longValue is used as the handle.
      return lift(((Number) value).longValue());
   }

   public MembershipManager lift(long handle) {
      return new MembershipManager(UniffiWithHandle.INSTANCE, handle);
   }

   public MembershipManager liftFromRustBuffer(RustBuffer.ByValue value) {
      return (MembershipManager)FfiConverter.super.liftFromRustBuffer(value);
   }

   public Object lower(Object value) {
      return lower((MembershipManager) value);
   }

   // Hands out a cloned handle so the native side owns its own reference
   public Long lower(MembershipManager membershipManager) {
      return membershipManager.uniffiCloneHandle();
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
      return lowerIntoRustBuffer((MembershipManager) value);
   }

   public RustBuffer.ByValue lowerIntoRustBuffer(MembershipManager membershipManager) {
      return FfiConverter.super.lowerIntoRustBuffer(membershipManager);
   }

   public MembershipManager read(ByteBuffer buffer) {
      // Each read builds a fresh MembershipManager wrapper around the handle it reads.
      return this.lift(buffer.getLong());
   }

   public void write(Object value, ByteBuffer buffer) {
      write((MembershipManager) value, buffer);
   }

   public void write(MembershipManager membershipManager, ByteBuffer buffer) {
      // Writing goes through lower, so each write stores the handle returned by uniffiCloneHandle.
      buffer.putLong(this.lower(membershipManager).longValue());
   }
}
