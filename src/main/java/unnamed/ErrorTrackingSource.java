package unnamed;

public final class ErrorTrackingSource extends lm1 {
    public Exception lastError;

    public ErrorTrackingSource(DelegateSource source) {
        super(source);
    }

    @Override
    public final long v(long byteCount, a50 sink) {
        try {
            return super.v(byteCount, sink);
        } catch (Exception e) {
            // Keeps the failure for later inspection, then rethrows the same exception.
            this.lastError = e;
            throw e;
        }
    }
}
