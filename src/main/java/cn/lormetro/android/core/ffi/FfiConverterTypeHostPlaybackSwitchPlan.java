/*
 * Converts HostPlaybackSwitchPlan to and from the native byte layout: a transition token, a
 * HostPlaybackSwitchReason, the expected from and to queue item ids, and a HostPlaybackWindow
 * delegated to its own converter. read, write and allocationSize_I7RO_PI keep that order; lift and
 * lower pass through to the interface defaults that call them.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHostPlaybackSwitchPlan implements FfiConverterRustBuffer<HostPlaybackSwitchPlan> {
  public static final FfiConverterTypeHostPlaybackSwitchPlan INSTANCE = new FfiConverterTypeHostPlaybackSwitchPlan();

  private FfiConverterTypeHostPlaybackSwitchPlan() {}

  @Override
  public HostPlaybackSwitchPlan lift(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.lift(buf);
  }

  @Override
  public RustBuffer.ByValue lower(HostPlaybackSwitchPlan value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public HostPlaybackSwitchPlan liftFromRustBuffer(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(HostPlaybackSwitchPlan value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public HostPlaybackSwitchPlan read(ByteBuffer buf) {
    // Unlike the other record converters here, this constructor takes exactly the five decoded
    // fields with no trailing null argument.
    return new HostPlaybackSwitchPlan(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterTypeHostPlaybackWindow.INSTANCE.read(buf)
    );
  }

  @Override
  public long allocationSize_I7RO_PI(HostPlaybackSwitchPlan value) {
    return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTransitionToken())
      + FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.allocationSize_I7RO_PI(value.getReason())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getExpectedFromQueueItemId())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getExpectedToQueueItemId())
      + FfiConverterTypeHostPlaybackWindow.INSTANCE.allocationSize_I7RO_PI(value.getWindow()));
  }

  @Override
  public void write(HostPlaybackSwitchPlan value, ByteBuffer buf) {
    // The token is a required string here, while the switch event encodes its token as optional,
    // so the two layouts differ in their first field.
    FfiConverterString.INSTANCE.write(value.getTransitionToken(), buf);
    FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.write(value.getReason(), buf);
    FfiConverterString.INSTANCE.write(value.getExpectedFromQueueItemId(), buf);
    FfiConverterString.INSTANCE.write(value.getExpectedToQueueItemId(), buf);
    FfiConverterTypeHostPlaybackWindow.INSTANCE.write(value.getWindow(), buf);
  }
}
