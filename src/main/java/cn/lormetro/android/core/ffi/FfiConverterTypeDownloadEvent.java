/*
 * Serialises a DownloadEvent into a byte buffer and rebuilds it from one, handing each of its
 * eight fields to a per-type converter: song id, status, three unsigned counters, optional ETA,
 * progress float and optional error message. Sizing, writing and reading must list the fields in
 * the same order, because read takes each value by its position in the buffer.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDownloadEvent implements FfiConverterRustBuffer<DownloadEvent> {
    public static final FfiConverterTypeDownloadEvent INSTANCE = new FfiConverterTypeDownloadEvent();

    private FfiConverterTypeDownloadEvent() {
    }

    @Override
    public long allocationSize_I7RO_PI(DownloadEvent value) {
        // Each term uses the same converter that write uses for that field, taken in the same
        // order, so the total covers everything write puts into the buffer.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSongId()) + FfiConverterTypeDownloadStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus()) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getDownloadedBytes_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getTotalBytes_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSizeOf(value.getSpeedBps_s_VKNKU()) + FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getEtaSecs_6VbMDqA()) + FfiConverterFloat.INSTANCE.allocationSize_I7RO_PI_2(value.getProgressPercent()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getErrorMessage());
    }

    @Override
    public DownloadEvent read(ByteBuffer buf) {
        // Java evaluates these arguments left to right, so the fields are consumed in the order
        // the write calls below produced them.
        return new DownloadEvent(FfiConverterString.INSTANCE.read(buf), FfiConverterTypeDownloadStatus.INSTANCE.read(buf), FfiConverterULong.INSTANCE.readValue(buf), FfiConverterULong.INSTANCE.readValue(buf), FfiConverterULong.INSTANCE.readValue(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterFloat.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(DownloadEvent value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getSongId(), buf);
        FfiConverterTypeDownloadStatus.INSTANCE.write(value.getStatus(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getDownloadedBytes_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getTotalBytes_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.writeValue(value.getSpeedBps_s_VKNKU(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getEtaSecs_6VbMDqA(), buf);
        FfiConverterFloat.INSTANCE.write(value.getProgressPercent(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getErrorMessage(), buf);
    }
}
