/*
 * Maps HostPlaybackRuntimeStatus constants to a 4-byte integer on the wire and back, storing
 * ordinal plus one. read and write form the inverse pair, and allocationSize_I7RO_PI reports a
 * constant 4 because write issues exactly one putInt.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

import unnamed.ErrorLog;

public final class FfiConverterTypeHostPlaybackRuntimeStatus implements FfiConverterRustBuffer<HostPlaybackRuntimeStatus> {
  public static final FfiConverterTypeHostPlaybackRuntimeStatus INSTANCE = new FfiConverterTypeHostPlaybackRuntimeStatus();

  private FfiConverterTypeHostPlaybackRuntimeStatus() {}

  @Override
  public HostPlaybackRuntimeStatus lift(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.lift(buf);
  }

  @Override
  public HostPlaybackRuntimeStatus liftFromRustBuffer(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
  }

  @Override
  public HostPlaybackRuntimeStatus read(ByteBuffer buf) {
    // Enum values are encoded 1-based on the wire
    try {
      // For example, a wire value of 3 selects values()[2]; a value of 0 gives index -1, whose
      // ArrayIndexOutOfBoundsException is an IndexOutOfBoundsException and so is caught below.
      return HostPlaybackRuntimeStatus.values()[buf.getInt() - 1];
    } catch (IndexOutOfBoundsException e) {
      ErrorLog.log("invalid enum value, something is very wrong!!", e);
      // An unknown value is logged and thrown as a RuntimeException rather than becoming null.
      throw new RuntimeException("invalid enum value, something is very wrong!!", e);
    }
  }

  @Override
  public long allocationSize_I7RO_PI(HostPlaybackRuntimeStatus value) {
    return 4L;
  }

  @Override
  public void write(HostPlaybackRuntimeStatus value, ByteBuffer buf) {
    // Reordering the enum constants changes these numbers, so both sides must agree on declaration
    // order.
    buf.putInt(value.ordinal() + 1);
  }

  @Override
  public RustBuffer.ByValue lower(HostPlaybackRuntimeStatus value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(HostPlaybackRuntimeStatus value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }
}
