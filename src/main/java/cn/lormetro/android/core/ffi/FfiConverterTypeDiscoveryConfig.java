/*
 * Serialises a DiscoveryConfig into a byte buffer field by field and rebuilds it from one, handing
 * each field to its own converter. Sizing, writing and reading all walk the same six fields in the
 * same order, so adding, removing or reordering a field has to be done in all three places or the
 * buffer will be misread.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDiscoveryConfig implements FfiConverterRustBuffer<DiscoveryConfig> {
    public static final FfiConverterTypeDiscoveryConfig INSTANCE = new FfiConverterTypeDiscoveryConfig();

    private FfiConverterTypeDiscoveryConfig() {
    }

    @Override
    public long allocationSize_I7RO_PI(DiscoveryConfig value) {
        // The size is the sum of each field's encoded size; the optional fields are measured by
        // their optional converters rather than the plain ones.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAutoValidate()) + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.getMaxConcurrentStrategies()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSubnet()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getHttpProbeTimeoutMs_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getHttpProbeConnectTimeoutMs_0hXNFcg()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getHttpProbeMaxConcurrent_0hXNFcg());
    }

    @Override
    public DiscoveryConfig read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each read consumes the buffer in
        // the order write produced it.
        return new DiscoveryConfig(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), null);
    }

    @Override
    public void write(DiscoveryConfig value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getAutoValidate(), buf);
        FfiConverterInt.INSTANCE.write(value.getMaxConcurrentStrategies(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSubnet(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getHttpProbeTimeoutMs_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getHttpProbeConnectTimeoutMs_0hXNFcg(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getHttpProbeMaxConcurrent_0hXNFcg(), buf);
    }
}
