package unnamed;

/**
 * A timeout that never expires: the setters return this instance unchanged and cancel does
 * nothing.
 */
public final class TimeoutPolicy extends BaseTimeout {
    @Override
    public final BaseTimeout withDeadline(long timeoutDurationNs) {
        return this;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final BaseTimeout withTimeout(long timeout) {
        return this;
    }
}
