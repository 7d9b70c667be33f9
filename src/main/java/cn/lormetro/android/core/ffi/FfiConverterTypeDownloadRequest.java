/*
 * Serialises a DownloadRequest into a byte buffer and reads it back, delegating each of its six
 * fields to a converter: two required strings, then an optional server id, priority, quality and
 * format. The three methods must keep the same field order, because read takes the values by
 * position.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDownloadRequest implements FfiConverterRustBuffer<DownloadRequest> {
    public static final FfiConverterTypeDownloadRequest INSTANCE = new FfiConverterTypeDownloadRequest();

    private FfiConverterTypeDownloadRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadRequest value) {
        // The size is the sum of the field sizes, each measured by the same converter that write
        // uses, so it covers one encoded request.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getItemId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getTargetPath()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getServerId()) + FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getPriority()) + FfiConverterOptionalTypeTransferAudioQuality.INSTANCE.allocationSize_I7RO_PI(value.getQuality()) + FfiConverterOptionalTypeDownloadAudioFormat.INSTANCE.allocationSize_I7RO_PI(value.getFormat());
    }

    @Override
    public DownloadRequest read(ByteBuffer buf) {
        // Arguments are evaluated left to right, which matches the order of the write calls below.
        return new DownloadRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalInt.INSTANCE.read(buf), FfiConverterOptionalTypeTransferAudioQuality.INSTANCE.read(buf), FfiConverterOptionalTypeDownloadAudioFormat.INSTANCE.read(buf));
    }

    @Override
    public void write(DownloadRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getItemId(), buf);
        FfiConverterString.INSTANCE.write(value.getTargetPath(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getServerId(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getPriority(), buf);
        FfiConverterOptionalTypeTransferAudioQuality.INSTANCE.write(value.getQuality(), buf);
        FfiConverterOptionalTypeDownloadAudioFormat.INSTANCE.write(value.getFormat(), buf);
    }
}
