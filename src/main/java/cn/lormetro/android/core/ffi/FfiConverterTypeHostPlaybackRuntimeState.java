/*
 * Converts HostPlaybackRuntimeState to and from the byte layout used at the native boundary, with
 * thirteen fields: four strings, an unsigned long, a HostPlaybackRuntimeStatus, a long, an
 * optional long, two doubles, a boolean and two optional strings. read, write and
 * allocationSize_I7RO_PI each walk those fields in the same order. The status is delegated to its
 * own converter, which spends four bytes per value. lift and lower pass through to the interface
 * defaults built on these methods.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHostPlaybackRuntimeState implements FfiConverterRustBuffer<HostPlaybackRuntimeState> {
  public static final FfiConverterTypeHostPlaybackRuntimeState INSTANCE = new FfiConverterTypeHostPlaybackRuntimeState();

  private FfiConverterTypeHostPlaybackRuntimeState() {}

  @Override
  public HostPlaybackRuntimeState lift(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.lift(buf);
  }

  @Override
  public RustBuffer.ByValue lower(HostPlaybackRuntimeState value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public HostPlaybackRuntimeState liftFromRustBuffer(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(HostPlaybackRuntimeState value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public HostPlaybackRuntimeState read(ByteBuffer buf) {
    // Each argument is read in turn from buf's position, so the four strings precede the sequence
    // number, status, position and duration; the last null consumes no bytes.
    return new HostPlaybackRuntimeState(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterULong.INSTANCE.readValue(buf),
      FfiConverterTypeHostPlaybackRuntimeStatus.INSTANCE.read(buf),
      FfiConverterLong.INSTANCE.read(buf),
      FfiConverterOptionalLong.INSTANCE.read(buf),
      FfiConverterDouble.INSTANCE.read(buf),
      FfiConverterDouble.INSTANCE.read(buf),
      FfiConverterBoolean.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public long allocationSize_I7RO_PI(HostPlaybackRuntimeState value) {
    // The long, both doubles and the boolean are sized through allocationSize_I7RO_PI_2 and the
    // unsigned sequence through allocationSizeOf, while the strings, status and optional fields
    // use allocationSize_I7RO_PI; all thirteen must be summed so the buffer fits what write emits.
    return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTrackId())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getQueueItemId())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHostSessionId())
      + FfiConverterULong.INSTANCE.allocationSizeOf(value.getEventSeq_s_VKNKU())
      + FfiConverterTypeHostPlaybackRuntimeStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus())
      + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getPositionMs())
      + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getDurationMs())
      + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getVolume())
      + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getSpeed())
      + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getBuffering())
      + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorCode())
      + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage()));
  }

  @Override
  public void write(HostPlaybackRuntimeState value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getTrackId(), buf);
    FfiConverterString.INSTANCE.write(value.getServerId(), buf);
    FfiConverterString.INSTANCE.write(value.getQueueItemId(), buf);
    FfiConverterString.INSTANCE.write(value.getHostSessionId(), buf);
    // The sequence number is written with writeValue, matching the readValue used in read.
    FfiConverterULong.INSTANCE.writeValue(value.getEventSeq_s_VKNKU(), buf);
    FfiConverterTypeHostPlaybackRuntimeStatus.INSTANCE.write(value.getStatus(), buf);
    FfiConverterLong.INSTANCE.write(value.getPositionMs(), buf);
    // Duration is optional while position on the line before is a plain long that is always
    // written, mirroring the optional and plain long converters read uses for these two fields.
    FfiConverterOptionalLong.INSTANCE.write(value.getDurationMs(), buf);
    FfiConverterDouble.INSTANCE.write(value.getVolume(), buf);
    FfiConverterDouble.INSTANCE.write(value.getSpeed(), buf);
    FfiConverterBoolean.INSTANCE.write(value.getBuffering(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getErrorCode(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
  }
}
