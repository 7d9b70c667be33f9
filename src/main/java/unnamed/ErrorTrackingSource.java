/*
 * Forwards reads to a wrapped okio Source, recording the last exception a read throws before
 * rethrowing it unchanged.
 */
package unnamed;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ErrorTrackingSource extends ForwardingSource {
    public Exception lastError;

    public ErrorTrackingSource(Source source) {
        super(source);
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws java.io.IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            // A later successful read does not clear this.
            this.lastError = e;
            throw e;
        }
    }
}
