/*
 * Seek map whose behaviour depends on mode, which also fixes what delegate holds. Mode 0 asks
 * every segment reader in a SegmentIndex for seek points and keeps the earliest one. Mode 1
 * converts a time into a sample number and looks it up in the StreamMetadata seek table. Any other
 * mode returns a fixed pair of points and reports itself unseekable. getDurationUs and isSeekable
 * use the same switch, so mode and delegate must always agree.
 */
package unnamed;

public class ComposedSeekMap implements SeekMap {
    /**
     * 0 means a segment index, 1 means stream metadata with a seek table, and any other value
     * means a fixed Pair2 of seek points. isSeekable is true only for 0 and 1.
     */
    public int mode;
    public final Object delegate;
    /**
     * Returned as the duration in modes 0 and 2. In mode 1 it is instead added to every seek-table
     * offset as a base byte position, and the duration comes from the metadata.
     */
    public final long durationUs;

    public ComposedSeekMap(int mode, long durationUs, Object delegate) {
        this.mode = mode;
        this.delegate = delegate;
        this.durationUs = durationUs;
    }

    public ComposedSeekMap(long durationUs) {
        this(durationUs, 0L);
        this.mode = 2;
    }

    /**
     * Builds an unseekable map whose only seek point is time 0 at startPosition. The shared
     * SeekPoint.START is reused when startPosition is 0.
     */
    public ComposedSeekMap(long durationUs, long startPosition) {
        this.mode = 2;
        this.durationUs = durationUs;
        SeekPoint point = startPosition == 0L ? SeekPoint.START : new SeekPoint(0L, startPosition);
        this.delegate = new Pair2(point, point);
    }

    @Override
    public final boolean isSeekable() {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final Pair2 getSeekPoints(long timeUs) {
        int mode = this.mode;
        int index = 1;
        Object obj = this.delegate;
        switch (mode) {
            case 0:
                SegmentIndex segmentIndex = (SegmentIndex) obj;
                // Reader 0 seeds the search, which is why index starts at 1. A tie keeps the
                // earlier reader, because only a strictly smaller position replaces it.
                Pair2 earliest = segmentIndex.readers[0].seekPoints(timeUs);
                // Picks the candidate whose first point lies earliest in the stream
                while (true) {
                    SegmentSource[] segmentSources = segmentIndex.readers;
                    if (index >= segmentSources.length) {
                        return earliest;
                    }
                    Pair2 candidate = segmentSources[index].seekPoints(timeUs);
                    if (candidate.first.position < earliest.first.position) {
                        earliest = candidate;
                    }
                    index++;
                }
            case 1:
                StreamMetadata metadata = (StreamMetadata) obj;
                // Throws NullPointerException when the metadata has no seek table, before any
                // array is read.
                metadata.seekTable.getClass();
                ValueHolder seekTable = metadata.seekTable;
                long[] sampleNumbers = (long[]) seekTable.second;
                long[] offsets = (long[]) seekTable.third;
                // The time is turned into a target sample and clamped to 0..totalSamples-1, then
                // the floor entry is found. Example: at 44100 Hz, 1000000 us gives sample 44100;
                // with table {0, 40000, 80000} the floor index is 1.
                int found = ConfigChangeRegistry.binarySearchFloor(sampleNumbers, ConfigChangeRegistry.clamp((metadata.sampleRate * timeUs) / 1000000, 0L, metadata.totalSamples - 1), false);
                // A result of -1 means no entry qualified, so the search falls back to sample 0 at
                // offset 0.
                long sampleNumber = found == -1 ? 0L : sampleNumbers[found];
                long offset = found == -1 ? 0L : offsets[found];
                // Integer division rounds down. Continuing the example, 40000 samples give 907029
                // us, so the returned time can be slightly before the requested one.
                long seekTimeUs = (sampleNumber * 1000000) / metadata.sampleRate;
                long base = this.durationUs;
                SeekPoint firstPoint = new SeekPoint(seekTimeUs, offset + base);
                Pair2 result;
                // An exact hit or the last table entry yields one point twice. Otherwise the next
                // entry becomes the second point; in the example that is sample 80000 at 1814058
                // us, so the pair brackets the target.
                if (seekTimeUs == timeUs || found == sampleNumbers.length - 1) {
                    result = new Pair2(firstPoint, firstPoint);
                } else {
                    int next = found + 1;
                    long nextSample = sampleNumbers[next];
                    long nextOffset = offsets[next];
                    result = new Pair2(firstPoint, new SeekPoint((nextSample * 1000000) / metadata.sampleRate, base + nextOffset));
                }
                return result;
            default:
                return (Pair2) obj;
        }
    }

    @Override
    public final long getDurationUs() {
        switch (this.mode) {
            case 0:
                return durationUs;
            case 1:
                return ((StreamMetadata) this.delegate).durationUs();
            default:
                return durationUs;
        }
    }
}
