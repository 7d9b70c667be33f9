package unnamed;

import android.media.MediaFormat;

public final class ForwardingFrameMetadataListener implements FrameMetadataListener {
    public final FrameListener primaryListener;
    public final FrameMetadataListener secondaryListener;

    public ForwardingFrameMetadataListener(FrameListener frameListener, FrameMetadataListener frameMetadataListener) {
        this.primaryListener = frameListener;
        this.secondaryListener = frameMetadataListener;
    }

    @Override
    public final void onOutputFormatChanged(long presentationTime, long releaseTime, FormatInfo formatInfo, MediaFormat mediaFormat) {
        // The secondary listener is notified first. If it throws, the primary listener is never
        // notified.
        this.secondaryListener.onOutputFormatChanged(presentationTime, releaseTime, formatInfo, mediaFormat);
        this.primaryListener.onOutputFormatChanged(presentationTime, releaseTime, formatInfo, mediaFormat);
    }
}
