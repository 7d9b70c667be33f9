/*
 * Serializes a ProbeClassificationResult to and from a byte buffer as three fields in a fixed
 * order: an optional server type, a double confidence and an optional server name. read, write and
 * allocationSize_I7RO_PI each hand every field to its shared INSTANCE converter, so all three must
 * list the fields in the same order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeProbeClassificationResult implements FfiConverterRustBuffer<ProbeClassificationResult> {
    public static final int $stable = 0;
    public static final FfiConverterTypeProbeClassificationResult INSTANCE = new FfiConverterTypeProbeClassificationResult();

    private FfiConverterTypeProbeClassificationResult() {
    }

    @Override
    public ProbeClassificationResult read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so each nested read consumes its
        // field from where the previous read left the buffer position.
        return new ProbeClassificationResult(FfiConverterOptionalTypeServerType.INSTANCE.read(buf), FfiConverterDouble.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(ProbeClassificationResult value) {
        return FfiConverterOptionalTypeServerType.INSTANCE.allocationSize_I7RO_PI(value.getServerType()) + FfiConverterDouble.INSTANCE.allocationSize_I7RO_PI(value.getConfidence()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerName());
    }

    @Override
    public void write(ProbeClassificationResult value, ByteBuffer buf) {
        FfiConverterOptionalTypeServerType.INSTANCE.write(value.getServerType(), buf);
        FfiConverterDouble.INSTANCE.write(value.getConfidence(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getServerName(), buf);
    }
}
