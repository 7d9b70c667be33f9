/*
 * Timeout for a ping exchange. When it fires, it cancels the ping source's stream, then counts a
 * new ping and schedules a ping task on the connection's queue, unless an earlier ping is still
 * unanswered. The counter check and update share the connection's lock, so concurrent firings
 * agree on the count. Scheduling happens after the lock is released.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTimeout extends TimeoutBase {
    public final PingSource source;

    public PingTimeout(final PingSource source) {
        this.source = source;
    }

    @Override
    public final IOException newTimeoutException(final IOException ex) {
        // Ignores the cause and always returns a fresh SocketTimeoutException.
        return new SocketTimeoutException("timeout");
    }

    @Override
    public final void timedOut() {
        this.source.closeWith(StreamErrorCode.CANCEL);
        final PingState state = this.source.connection;
        synchronized (state) {
            final long pongs = state.pongCount;
            final long pings = state.pingCount;
            // An earlier ping is still waiting for its answer
            if (pongs < pings) {
                return;
            }
            state.pingCount = pings + 1L;
            // The deadline is one second ahead, measured on the monotonic nanoTime clock.
            state.pingDeadline = System.nanoTime() + 1000000000L;
        }
        TaskScheduler.schedule(state.queue, state.name + " ping", new FfmpegEngineFactory(17, state));
    }

    /**
     * Throws the timeout exception only when exit() reports that the timeout had fired. Any
     * throwable, checked or not, leaves unwrapped through sneakyThrow.
     */
    public final void exitAndThrow() {
        try {
            if (exit()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
