/*
 * Converts an AutoDownloadScanSummary made of a server id, a policy flag, an optional skip reason
 * and a sequence of per-rule scan results. The sequence is handled by
 * FfiConverterSequenceTypeAutoDownloadRuleScanResult. read, allocationSize_I7RO_PI and write share
 * one field order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAutoDownloadScanSummary implements FfiConverterRustBuffer<AutoDownloadScanSummary> {
    public static final FfiConverterTypeAutoDownloadScanSummary INSTANCE = new FfiConverterTypeAutoDownloadScanSummary();

    private FfiConverterTypeAutoDownloadScanSummary() {
    }

    @Override
    public AutoDownloadScanSummary read(ByteBuffer buf) {
        // Unlike the other record converters here, every constructor argument comes from the
        // buffer, and no trailing null is passed.
        return new AutoDownloadScanSummary(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                FfiConverterSequenceTypeAutoDownloadRuleScanResult.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AutoDownloadScanSummary value) {
        // Four terms, one per field, in the order write emits them.
        long total = 0;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getServerId());
        total += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getAllowedByPolicy());
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSkippedReason());
        total += FfiConverterSequenceTypeAutoDownloadRuleScanResult.INSTANCE.allocationSize_I7RO_PI(value.getResults());
        return total;
    }

    @Override
    public void write(AutoDownloadScanSummary value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllowedByPolicy(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getSkippedReason(), buf);
        FfiConverterSequenceTypeAutoDownloadRuleScanResult.INSTANCE.write(value.getResults(), buf);
    }
}
