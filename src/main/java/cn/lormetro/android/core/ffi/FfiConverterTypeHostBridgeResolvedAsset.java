/*
 * Converts HostBridgeResolvedAsset to and from the byte layout used at the native boundary: two
 * strings, a HostSeekMode, an optional unsigned long and an optional string. read, write and
 * allocationSize_I7RO_PI walk the fields in that same order, and the lift and lower entry points
 * pass through to the interface defaults built on them.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHostBridgeResolvedAsset implements FfiConverterRustBuffer<HostBridgeResolvedAsset> {
  public static final FfiConverterTypeHostBridgeResolvedAsset INSTANCE = new FfiConverterTypeHostBridgeResolvedAsset();

  private FfiConverterTypeHostBridgeResolvedAsset() {}

  @Override
  public HostBridgeResolvedAsset lift(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.lift(buf);
  }

  @Override
  public RustBuffer.ByValue lower(HostBridgeResolvedAsset value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public HostBridgeResolvedAsset liftFromRustBuffer(RustBuffer.ByValue buf) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(HostBridgeResolvedAsset value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public HostBridgeResolvedAsset read(ByteBuffer buf) {
    // Fields come off buf in the order of the arguments, so changing this order without changing
    // write would misalign the seek mode and every field after it; the final null consumes no
    // bytes.
    return new HostBridgeResolvedAsset(
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterString.INSTANCE.read(buf),
      FfiConverterTypeHostSeekMode.INSTANCE.read(buf),
      FfiConverterOptionalULong.INSTANCE.read(buf),
      FfiConverterOptionalString.INSTANCE.read(buf),
      null
    );
  }

  @Override
  public long allocationSize_I7RO_PI(HostBridgeResolvedAsset value) {
    // Returns the byte count write needs by summing each field's own size, so it must stay in step
    // with the fields written below.
    return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPlayUrl())
      + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSessionId())
      + FfiConverterTypeHostSeekMode.INSTANCE.allocationSize_I7RO_PI(value.getSeekMode())
      + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getDurationHintMs_6VbMDqA())
      + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getMimeType()));
  }

  @Override
  public void write(HostBridgeResolvedAsset value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getPlayUrl(), buf);
    FfiConverterString.INSTANCE.write(value.getSessionId(), buf);
    FfiConverterTypeHostSeekMode.INSTANCE.write(value.getSeekMode(), buf);
    FfiConverterOptionalULong.INSTANCE.write(value.getDurationHintMs_6VbMDqA(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getMimeType(), buf);
  }
}
