/*
 * Job node that resumes its stored continuation with Unit when cancelled, ignoring the cause;
 * isCancellable reports false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CancellableResumer extends JobNode {
    public final Continuation continuation;

    public CancellableResumer(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        // Resumes normally, never with the cancellation cause.
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
