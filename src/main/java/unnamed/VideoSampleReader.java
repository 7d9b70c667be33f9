/*
 * Tracks one sample at a time for a TrackOutput. While isWaitingForSei is set, consumeNalBytes
 * takes isSyncFrame from the wanted byte and carries a byte count across calls until that byte
 * arrives. endSample then writes the sample metadata, and pendingTimeUs must be set before it is
 * called.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.TrackOutput;

public final class VideoSampleReader {
    public final TrackOutput output;
    public long pendingTimeUs;
    public int nalUnitType;
    public long lastTimeUs;
    public int remainingBytes;
    public boolean isWaitingForSei;
    public boolean isKeyFrameSeen;
    public boolean isSyncFrame;

    public VideoSampleReader(TrackOutput output) {
        super();
        this.output = output;
    }

    public final void consumeNalBytes(byte[] data, int offset, int limit) {
        if(!this.isWaitingForSei) {
            return;
        }
        int remaining = this.remainingBytes;
        // remainingBytes counts bytes already seen, so after a one-byte chunk the next call at
        // offset 0 reads index 0.
        int index = offset + 1 - remaining;
        if(index < limit) {
            // The two top bits of the byte decide whether the sample is a sync frame
            this.isSyncFrame = (data[index] & 0xC0) >> 6 == 0;
            this.isWaitingForSei = false;
        }
        else {
            this.remainingBytes = remaining + (limit - offset);
        }
    }

    public final void endSample(int offset, long position, boolean isEndOfSample) {
        Assertions.checkState(this.pendingTimeUs != 0x8000000000000001L);
        if(this.nalUnitType == 0xB6 && isEndOfSample && this.isKeyFrameSeen) {
            // The sample size is the distance from the last recorded position to this one.
            int size = ((int)(position - this.lastTimeUs));
            this.output.sampleMetadata(this.pendingTimeUs, this.isSyncFrame ? 1 : 0, size, offset, null);
        }
        // Positions of 0xB3 units are not recorded, so the next sample's size also covers them.
        if(this.nalUnitType != 0xB3) {
            this.lastTimeUs = position;
        }
    }
}
