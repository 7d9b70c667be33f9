/*
 * Converts HostPlaybackSwitchEvent to and from the native byte layout: an optional transition
 * token, a host session id, an unsigned sequence number, a HostPlaybackSwitchReason and the from
 * and to queue item ids. read, write and allocationSize_I7RO_PI list these six fields in the same
 * order, since the layout has no tags to realign on; lift and lower pass through to the interface
 * defaults built on them.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHostPlaybackSwitchEvent implements FfiConverterRustBuffer<HostPlaybackSwitchEvent> {
  public static final FfiConverterTypeHostPlaybackSwitchEvent INSTANCE = new FfiConverterTypeHostPlaybackSwitchEvent();

  private FfiConverterTypeHostPlaybackSwitchEvent() {}

  @Override
  public HostPlaybackSwitchEvent lift(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.lift(buf);
  }

  @Override
  public RustBuffer.ByValue lower(HostPlaybackSwitchEvent value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public HostPlaybackSwitchEvent liftFromRustBuffer(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(HostPlaybackSwitchEvent value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public HostPlaybackSwitchEvent read(ByteBuffer buf) {
    // Arguments are evaluated left to right, so the optional token is consumed first and the
    // unsigned sequence goes through readValue; the trailing null takes no bytes.
    return new HostPlaybackSwitchEvent(
      FfiConverterOptionalString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterULong.INSTANCE.readValue(buf),
      FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public long allocationSize_I7RO_PI(HostPlaybackSwitchEvent value) {
    // The transition token is sized with the optional string converter here, unlike the plan type,
    // where it is a plain string.
    return (FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getTransitionToken())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHostSessionId())
      + FfiConverterULong.INSTANCE.allocationSizeOf(value.getEventSeq_s_VKNKU())
      + FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.allocationSize_I7RO_PI(value.getReason())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFromQueueItemId())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getToQueueItemId()));
  }

  @Override
  public void write(HostPlaybackSwitchEvent value, ByteBuffer buf) {
    FfiConverterOptionalString.INSTANCE.write(value.getTransitionToken(), buf);
    FfiConverterString.INSTANCE.write(value.getHostSessionId(), buf);
    FfiConverterULong.INSTANCE.writeValue(value.getEventSeq_s_VKNKU(), buf);
    FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.write(value.getReason(), buf);
    FfiConverterString.INSTANCE.write(value.getFromQueueItemId(), buf);
    FfiConverterString.INSTANCE.write(value.getToQueueItemId(), buf);
  }
}
