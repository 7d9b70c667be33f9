/*
 * Converts HostPlaybackSwitchCommand to and from the native byte layout: a
 * HostPlaybackSwitchReason followed by an optional unsigned int. read, write and
 * allocationSize_I7RO_PI handle the two fields in that order, and the lift and lower methods pass
 * through to the interface defaults that call them.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHostPlaybackSwitchCommand implements FfiConverterRustBuffer<HostPlaybackSwitchCommand> {
  public static final FfiConverterTypeHostPlaybackSwitchCommand INSTANCE = new FfiConverterTypeHostPlaybackSwitchCommand();

  private FfiConverterTypeHostPlaybackSwitchCommand() {}

  @Override
  public HostPlaybackSwitchCommand lift(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.lift(buf);
  }

  @Override
  public RustBuffer.ByValue lower(HostPlaybackSwitchCommand value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public HostPlaybackSwitchCommand liftFromRustBuffer(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(HostPlaybackSwitchCommand value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public HostPlaybackSwitchCommand read(ByteBuffer buf) {
    // The reason is read before the optional target index, matching write; the last null argument
    // is not taken from buf.
    return new HostPlaybackSwitchCommand(
      FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.read(buf),
      FfiConverterOptionalUInt.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public long allocationSize_I7RO_PI(HostPlaybackSwitchCommand value) {
    // Sums both fields' sizes so the buffer allocated for write has room for the reason and the
    // optional index.
    return (FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.allocationSize_I7RO_PI(value.getReason())
      + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getTargetIndex_0hXNFcg()));
  }

  @Override
  public void write(HostPlaybackSwitchCommand value, ByteBuffer buf) {
    FfiConverterTypeHostPlaybackSwitchReason.INSTANCE.write(value.getReason(), buf);
    FfiConverterOptionalUInt.INSTANCE.write(value.getTargetIndex_0hXNFcg(), buf);
  }
}
