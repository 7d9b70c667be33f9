package unnamed;

import android.media.MediaFormat;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class ForwardingFrameMetadataListener implements VideoFrameMetadataListener {
    public final VideoFrameMetadataListener primaryListener;
    public final VideoFrameMetadataListener secondaryListener;

    public ForwardingFrameMetadataListener(VideoFrameMetadataListener frameListener, VideoFrameMetadataListener frameMetadataListener) {
        this.primaryListener = frameListener;
        this.secondaryListener = frameMetadataListener;
    }

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTime, long releaseTime, Format formatInfo, MediaFormat mediaFormat) {
        // The secondary listener is notified first. If it throws, the primary listener is never
        // notified.
        this.secondaryListener.onVideoFrameAboutToBeRendered(presentationTime, releaseTime, formatInfo, mediaFormat);
        this.primaryListener.onVideoFrameAboutToBeRendered(presentationTime, releaseTime, formatInfo, mediaFormat);
    }
}
