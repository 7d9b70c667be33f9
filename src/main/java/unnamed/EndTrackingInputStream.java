/*
 * Wraps an input stream and reports a fixed large available() count until any read returns -1,
 * after which available() reports 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class EndTrackingInputStream extends InputStream {

    public final InputStream delegate;
    /**
     * Changes only to 0, at end of stream; the number of bytes read or skipped never lowers it.
     */
    public int remaining;

    public EndTrackingInputStream(InputStream delegate) {
        this.delegate = delegate;
        this.remaining = 1073741824;
    }

    @Override
    public final int available() {
        return remaining;
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final int read() throws IOException {
        int read = delegate.read();
        // End of stream from any of the three read overloads zeroes remaining.
        if (read == -1) {
            remaining = 0;
        }
        return read;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping past the end does not touch remaining, so available() stays nonzero until a
        // read sees -1.
        return delegate.skip(n);
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int read = delegate.read(b);
        if (read == -1) {
            remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int read = delegate.read(b, off, len);
        if (read == -1) {
            remaining = 0;
        }
        return read;
    }
}
