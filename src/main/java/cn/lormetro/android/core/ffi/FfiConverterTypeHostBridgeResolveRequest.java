/*
 * Converts HostBridgeResolveRequest values to and from a flat byte layout for crossing the native
 * boundary: three strings, a header sequence, an optional string and an optional unsigned long, in
 * that fixed order. The lift and lower methods defer to the interface's default implementations,
 * which build on read, write and allocationSize_I7RO_PI defined here. Those three methods must
 * list the fields in the same order, because the layout carries no field tags and a mismatch would
 * shift every later read.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHostBridgeResolveRequest implements FfiConverterRustBuffer<HostBridgeResolveRequest> {
  /**
   * Single shared instance; the private constructor leaves INSTANCE as the only way to obtain one.
   */
  public static final FfiConverterTypeHostBridgeResolveRequest INSTANCE = new FfiConverterTypeHostBridgeResolveRequest();

  private FfiConverterTypeHostBridgeResolveRequest() {}

  @Override
  public HostBridgeResolveRequest lift(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.lift(buf);
  }

  @Override
  public RustBuffer.ByValue lower(HostBridgeResolveRequest value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public HostBridgeResolveRequest liftFromRustBuffer(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(HostBridgeResolveRequest value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public HostBridgeResolveRequest read(ByteBuffer buf) {
    // Constructor arguments are evaluated left to right, so each read consumes the next field from
    // buf's current position; the trailing null is not taken from the buffer.
    return new HostBridgeResolveRequest(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterSequenceTypeHttpHeader.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalULong.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public long allocationSize_I7RO_PI(HostBridgeResolveRequest value) {
    return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTrackId())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getStreamUrl())
      + FfiConverterSequenceTypeHttpHeader.INSTANCE.allocationSize_I7RO_PI(value.getHeaders())
      + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getContentTypeHint())
      + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getDurationHintMs_6VbMDqA()));
  }

  @Override
  public void write(HostBridgeResolveRequest value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getTrackId(), buf);
    FfiConverterString.INSTANCE.write(value.getServerId(), buf);
    FfiConverterString.INSTANCE.write(value.getStreamUrl(), buf);
    FfiConverterSequenceTypeHttpHeader.INSTANCE.write(value.getHeaders(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getContentTypeHint(), buf);
    FfiConverterOptionalULong.INSTANCE.write(value.getDurationHintMs_6VbMDqA(), buf);
  }
}
