/*
 * Serializes a DiscoveredServer as six fields in order: id, optional name, endpoint, optional
 * server type, validation status and a double confidence. It reads them back in the same order.
 * allocationSize_I7RO_PI adds up each field's size using the same converter that write uses, so
 * the caller can allocate enough buffer before writing. The server type and validation status are
 * handled by their own converters.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDiscoveredServer implements FfiConverterRustBuffer<cn.lormetro.android.core.ffi.DiscoveredServer> {
  public static final FfiConverterTypeDiscoveredServer INSTANCE = new FfiConverterTypeDiscoveredServer();

  private FfiConverterTypeDiscoveredServer() {
  }

  @Override
  public long allocationSize_I7RO_PI(cn.lormetro.android.core.ffi.DiscoveredServer value) {
    long sizeForField1 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getId());
    long sizeForField2 = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName());
    long sizeForField3 = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEndpoint());
    long sizeForField4 = FfiConverterOptionalTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType());
    long sizeForField5 = FfiConverterTypeDiscoveredServerStatus.INSTANCE.allocationSize_I7RO_PI(value.getValidationStatus());
    // Confidence is a double, so it adds the fixed size that FfiConverterDouble reports. The
    // string and optional fields vary in size with the value.
    long sizeForField6 = FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI_2(value.getConfidence());
    return sizeForField1 + sizeForField2 + sizeForField3 + sizeForField4 + sizeForField5 + sizeForField6;
  }

  @Override
  public void write(cn.lormetro.android.core.ffi.DiscoveredServer value, ByteBuffer buf) {
    FfiConverterString.INSTANCE.write(value.getId(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
    FfiConverterString.INSTANCE.write(value.getEndpoint(), buf);
    FfiConverterOptionalTypeServerType.INSTANCE.write(value.getServerType(), buf);
    FfiConverterTypeDiscoveredServerStatus.INSTANCE.write(value.getValidationStatus(), buf);
    FfiConverterDouble.INSTANCE.write(value.getConfidence(), buf);
  }

  @Override
  public cn.lormetro.android.core.ffi.DiscoveredServer read(ByteBuffer buf) {
    // Arguments are evaluated left to right, so the double confidence is read last, matching
    // write.
    return new cn.lormetro.android.core.ffi.DiscoveredServer(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalTypeServerType.INSTANCE.read(buf), FfiConverterTypeDiscoveredServerStatus.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf));
  }
}
