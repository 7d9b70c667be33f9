/*
 * Serializes an AutoDownloadRuleScanResult as a rule id string, then five unsigned 64-bit counts,
 * then an optional error message. The counts go through FfiConverterULong's readValue,
 * allocationSizeOf and writeValue rather than the read, allocationSize_I7RO_PI and write names the
 * other converters use. read, the size sum and write must keep the same field order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAutoDownloadRuleScanResult implements FfiConverterRustBuffer<AutoDownloadRuleScanResult> {
    public static final FfiConverterTypeAutoDownloadRuleScanResult INSTANCE = new FfiConverterTypeAutoDownloadRuleScanResult();

    private FfiConverterTypeAutoDownloadRuleScanResult() {
    }

    @Override
    public AutoDownloadRuleScanResult read(ByteBuffer buf) {
        // The five ULong reads come back in the order matched, already offline, already queued,
        // enqueued, skipped. All five have the same type, so swapping two lines would silently
        // exchange the counts. The last argument is passed as null, not read.
        return new AutoDownloadRuleScanResult(
                FfiConverterString.INSTANCE.read(buf),
                FfiConverterULong.INSTANCE.readValue(buf),
                FfiConverterULong.INSTANCE.readValue(buf),
                FfiConverterULong.INSTANCE.readValue(buf),
                FfiConverterULong.INSTANCE.readValue(buf),
                FfiConverterULong.INSTANCE.readValue(buf),
                FfiConverterOptionalString.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AutoDownloadRuleScanResult value) {
        // The total is the rule id's size, plus five count sizes from allocationSizeOf, plus the
        // optional message's size.
        long total = 0;
        total += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRuleId());
        total += FfiConverterULong.INSTANCE.allocationSizeOf(value.getMatchedCount_s_VKNKU());
        total += FfiConverterULong.INSTANCE.allocationSizeOf(value.getAlreadyOfflineCount_s_VKNKU());
        total += FfiConverterULong.INSTANCE.allocationSizeOf(value.getAlreadyQueuedCount_s_VKNKU());
        total += FfiConverterULong.INSTANCE.allocationSizeOf(value.getEnqueuedCount_s_VKNKU());
        total += FfiConverterULong.INSTANCE.allocationSizeOf(value.getSkippedCount_s_VKNKU());
        total += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage());
        return total;
    }

    @Override
    public void write(AutoDownloadRuleScanResult value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getRuleId(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getMatchedCount_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getAlreadyOfflineCount_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getAlreadyQueuedCount_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getEnqueuedCount_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getSkippedCount_s_VKNKU(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
    }
}
