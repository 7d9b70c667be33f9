/*
 * Encodes an EndpointInfo as nine fields in a ByteBuffer and decodes it back, giving each field to
 * its type's converter. The fields are a long id, serverId and url strings, primary and local
 * flags, an int priority, an optional audioQuality string, and cellularPreferred and canModify
 * flags. allocationSize, write and read share one field order, which is the wire layout, and lift
 * and lower use FfiConverterRustBuffer's defaults.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEndpointInfo implements FfiConverterRustBuffer<EndpointInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypeEndpointInfo INSTANCE;

   private FfiConverterTypeEndpointInfo() {
   }

   @Override
   public long allocationSize_I7RO_PI(final EndpointInfo value) {
      // Longs, booleans and ints are sized through allocationSize_I7RO_PI_2, while strings and
      // optionals use allocationSize_I7RO_PI. The sum must cover the same nine fields that write
      // emits.
      return 0L
              + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getId())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())
              + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getUrl())
              + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isPrimary())
              + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isLocal())
              + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getPriority())
              + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAudioQuality())
              + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCellularPreferred())
              + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanModify());
   }

   @Override
   public EndpointInfo lift(final RustBuffer.ByValue buf) {
      return FfiConverterRustBuffer.super.lift(buf);
   }

   @Override
   public EndpointInfo liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public EndpointInfo read(final ByteBuffer buf) {
      // Arguments evaluate left to right. The first two boolean reads take the values write got
      // from isPrimary and isLocal, and the last two take those from getCellularPreferred and
      // getCanModify. The int and optional string reads between them must stay in place.
      return new EndpointInfo(FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
   }

   @Override
   public void write(final EndpointInfo value, final ByteBuffer buf) {
      // This order defines the layout read consumes, so moving any line here needs the same change
      // in read and allocationSize.
      FfiConverterLong.INSTANCE.write(value.getId(), buf);
      FfiConverterString.INSTANCE.write(value.getServerId(), buf);
      FfiConverterString.INSTANCE.write(value.getUrl(), buf);
      FfiConverterBoolean.INSTANCE.write(value.isPrimary(), buf);
      FfiConverterBoolean.INSTANCE.write(value.isLocal(), buf);
      FfiConverterInt.INSTANCE.write(value.getPriority(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getAudioQuality(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getCellularPreferred(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getCanModify(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(final EndpointInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(final EndpointInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   static {
      INSTANCE = new FfiConverterTypeEndpointInfo();
   }
}
