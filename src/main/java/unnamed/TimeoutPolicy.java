/*
 * An okio Timeout whose setters change nothing and return itself, and whose throwIfReached never
 * throws.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import okio.Timeout;

public final class TimeoutPolicy extends Timeout {
    @Override
    public final Timeout deadlineNanoTime(long timeoutDurationNs) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit unit) {
        return this;
    }
}
