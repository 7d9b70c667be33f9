/*
 * Converts EndpointHealthStatus constants to and from a four-byte integer tag in a ByteBuffer, and
 * the health-info converter uses it for its status field. write stores the ordinal plus one, read
 * maps the tag back through values(), and allocationSize gives a fixed four bytes. lift and lower
 * use FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeEndpointHealthStatus implements FfiConverterRustBuffer<EndpointHealthStatus> {
   public static final int $stable = 0;
   /**
    * This is a singleton, assigned once in the static initializer, and the private constructor
    * blocks other instances.
    */
   public static final FfiConverterTypeEndpointHealthStatus INSTANCE;

   private FfiConverterTypeEndpointHealthStatus() {
   }

   @Override
   public EndpointHealthStatus lift(final RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public EndpointHealthStatus liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public EndpointHealthStatus read(final ByteBuffer buf) {
      EndpointHealthStatus status;
      // Only an out-of-range index is caught here, so a BufferUnderflowException from getInt
      // passes through.
      try {
         // Enum values travel as 1-based ordinals
         status = EndpointHealthStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // Tag 0 or one beyond the constant count falls into this branch. It is logged and thrown
         // as a RuntimeException, never decoded as null.
         ErrorLog.log("invalid enum value, something is very wrong!!", e);
         throw new RuntimeException("invalid enum value, something is very wrong!!", e);
      }

      return status;
   }

   @Override
   public void write(final EndpointHealthStatus value, final ByteBuffer buf) {
      // Each tag is the constant's position in the declaration plus one. The constants must keep
      // their order for a tag to decode to the same constant.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(final EndpointHealthStatus value) {
      // This agrees with the single four-byte putInt in write.
      return 4L;
   }

   @Override
   public RustBuffer.ByValue lower(final EndpointHealthStatus value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final EndpointHealthStatus value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   static {
      INSTANCE = new FfiConverterTypeEndpointHealthStatus();
   }
}
