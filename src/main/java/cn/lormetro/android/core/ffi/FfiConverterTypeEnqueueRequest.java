/*
 * Serializes an EnqueueRequest field by field into a ByteBuffer and back. write emits the track
 * id, server id, entry kind, transport kind, optional stream URL override and optional display
 * metadata in that order, and read consumes them in the same order, so the two must change
 * together. allocationSize_I7RO_PI adds up the sizes that each part converter reports for those
 * six fields.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeEnqueueRequest implements FfiConverterRustBuffer<EnqueueRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeEnqueueRequest INSTANCE = new FfiConverterTypeEnqueueRequest();

    private FfiConverterTypeEnqueueRequest() {
    }

    public EnqueueRequest read(ByteBuffer byteBuffer) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Java evaluates constructor arguments left to right, so each read here pulls the next
        // field from the buffer, and this order must match both the constructor's parameters and
        // the order used in write.
        return new EnqueueRequest(ffiConverterString.read(byteBuffer), ffiConverterString.read(byteBuffer), FfiConverterTypeQueueEntryKind.INSTANCE.read(byteBuffer), FfiConverterTypePlaybackTransportKind.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalTypeQueueTrackMetadata.INSTANCE.read(byteBuffer));
    }

    public void write(EnqueueRequest enqueueRequest, ByteBuffer byteBuffer) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        ffiConverterString.write(enqueueRequest.getTrackId(), byteBuffer);
        ffiConverterString.write(enqueueRequest.getServerId(), byteBuffer);
        FfiConverterTypeQueueEntryKind.INSTANCE.write(enqueueRequest.getEntryKind(), byteBuffer);
        FfiConverterTypePlaybackTransportKind.INSTANCE.write(enqueueRequest.getTransportKind(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(enqueueRequest.getStreamUrlOverride(), byteBuffer);
        FfiConverterOptionalTypeQueueTrackMetadata.INSTANCE.write(enqueueRequest.getDisplayMetadata(), byteBuffer);
    }

    public long allocationSize_I7RO_PI(EnqueueRequest enqueueRequest) {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // This total mirrors write, so a field that is added to or removed from write without
        // changing this sum puts the reported size out of step with the bytes written.
        return (((((ffiConverterString.allocationSize_I7RO_PI(enqueueRequest.getTrackId()) + ffiConverterString.allocationSize_I7RO_PI(enqueueRequest.getServerId())) + FfiConverterTypeQueueEntryKind.INSTANCE.allocationSize_I7RO_PI(enqueueRequest.getEntryKind())) + FfiConverterTypePlaybackTransportKind.INSTANCE.allocationSize_I7RO_PI(enqueueRequest.getTransportKind())) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(enqueueRequest.getStreamUrlOverride())) + FfiConverterOptionalTypeQueueTrackMetadata.INSTANCE.allocationSize_I7RO_PI(enqueueRequest.getDisplayMetadata()));
    }
}
