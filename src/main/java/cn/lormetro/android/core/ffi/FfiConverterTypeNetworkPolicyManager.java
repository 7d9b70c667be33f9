/*
 * Converts a NetworkPolicyManager to and from one 64-bit handle, so it can cross the FFI boundary
 * either as a bare value or inside a buffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNetworkPolicyManager implements FfiConverter<NetworkPolicyManager, Long> {
   public static final int $stable = 0;
   public static final FfiConverterTypeNetworkPolicyManager INSTANCE = new FfiConverterTypeNetworkPolicyManager();

   private FfiConverterTypeNetworkPolicyManager() {
   }

   public long allocationSize_I7RO_PI(final NetworkPolicyManager value) {
      // The size is fixed because write puts exactly one long per value.
      return 8L;
   }

   public NetworkPolicyManager lift(final Long value) {
      return new NetworkPolicyManager(UniffiWithHandle.INSTANCE, value);
   }

   public Long lower(final NetworkPolicyManager value) {
      return value.uniffiCloneHandle();
   }

   public NetworkPolicyManager read(final ByteBuffer buf) {
      // Takes the next 8 bytes as a handle and wraps them in a new NetworkPolicyManager through
      // lift.
      return this.lift(buf.getLong());
   }

   public void write(final NetworkPolicyManager value, final ByteBuffer buf) {
      long handle = ((Number)this.lower(value)).longValue();
      buf.putLong(handle);
   }
}
