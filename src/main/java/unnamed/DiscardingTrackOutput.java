/*
 * Implements a media3 TrackOutput that accepts every call and keeps nothing. Format and sample
 * metadata calls do nothing, and sample bytes are consumed and dropped so the caller's read
 * position still moves forward.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import java.io.EOFException;

/** A track output that discards all sample data and metadata. */
public final class DiscardingTrackOutput implements TrackOutput {
    /**
     * Scratch buffer shared by every DataReader read, so one call consumes at most 4096 bytes.
     */
    public final byte[] a = new byte[4096];

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {}

    @Override
    public final void sampleData(ParsableByteArray data, int length, int metadataType) {
        // Skipping moves the array's position past the sample, as if the bytes had been written.
        data.skipBytes(length);
    }

    @Override
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
        try {
            byte[] buffer = this.a;
            // May return fewer than length bytes, for example 4096 when 10000 are offered, so the
            // caller has to keep calling until its sample is done.
            int read = input.read(buffer, 0, Math.min(buffer.length, length));
            // -1 marks end of input; it is returned only when the caller allows it, otherwise
            // EOFException is raised.
            if (read == -1) {
                if (!allowEndOfInput) {
                    throw new EOFException();
                }
                return -1;
            }
            return read;
        } catch (Throwable thrown) {
            // Read failures and the EOFException leave through sneakyThrow, since this method
            // declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void format(Format format) {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
