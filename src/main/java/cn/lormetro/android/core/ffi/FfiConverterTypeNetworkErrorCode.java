package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

/**
 * Every value crosses the boundary as one 4-byte int.
 */
public final class FfiConverterTypeNetworkErrorCode implements FfiConverterRustBuffer<NetworkErrorCode> {
   public static final int $stable = 0;
   public static final FfiConverterTypeNetworkErrorCode INSTANCE = new FfiConverterTypeNetworkErrorCode();

   private FfiConverterTypeNetworkErrorCode() {
   }

   public long allocationSize_I7RO_PI(final NetworkErrorCode value) {
      return 4L;
   }

   /**
    * Unknown wire values, including 0, are logged and thrown as a RuntimeException instead of
    * being returned as null.
    */
   public NetworkErrorCode read(final ByteBuffer buf) {
      // Enum values are encoded as 1-based ordinals.
      try {
         return NetworkErrorCode.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         ErrorLog.report("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }
   }

   public void write(final NetworkErrorCode value, final ByteBuffer buf) {
      // Ordinal plus one, so reordering the enum constants changes every wire value.
      buf.putInt(value.ordinal() + 1);
   }
}
