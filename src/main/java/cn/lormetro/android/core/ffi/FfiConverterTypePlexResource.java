/*
 * Converts a PlexResource to and from RustBuffer bytes. It writes five strings, then the owned and
 * presence booleans, then the connection list, and read rebuilds the object from the same
 * sequence. allocationSize_I7RO_PI adds the sizes of those same eight fields, so all three methods
 * must change together.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePlexResource implements FfiConverterRustBuffer<PlexResource> {
   public static final FfiConverterTypePlexResource INSTANCE = new FfiConverterTypePlexResource();
   public static final int $stable = 0;

   @Override
   public PlexResource read(ByteBuffer buf) {
      // Arguments are read left to right in wire order: client identifier, name, access token,
      // product, product version, owned, presence, connections. The nested connection list is
      // decoded by its own sequence converter.
      return new PlexResource(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceTypePlexConnection.INSTANCE.read(buf));
   }

   @Override
   public void write(PlexResource value, ByteBuffer buf) {
      // Must stay in lockstep with read; placing the two booleans before the strings, for
      // instance, would break decoding on the other side.
      FfiConverterString.INSTANCE.write(value.getClientIdentifier(), buf);
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterString.INSTANCE.write(value.getAccessToken(), buf);
      FfiConverterString.INSTANCE.write(value.getProduct(), buf);
      FfiConverterString.INSTANCE.write(value.getProductVersion(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getOwned(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getPresence(), buf);
      FfiConverterSequenceTypePlexConnection.INSTANCE.write(value.getConnections(), buf);
   }

   @Override
   public long allocationSize_I7RO_PI(PlexResource value) {
      // Booleans use the converter's allocationSize_I7RO_PI_2 variant while strings and the
      // sequence use allocationSize_I7RO_PI; the connections term grows with the number and
      // content of connections.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getClientIdentifier()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAccessToken()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getProduct()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getProductVersion()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getOwned()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPresence()) + FfiConverterSequenceTypePlexConnection.INSTANCE.allocationSize_I7RO_PI(value.getConnections());
   }

   @Override
   public PlexResource liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PlexResource value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public PlexResource lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PlexResource value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   private FfiConverterTypePlexResource() {
   }
}
