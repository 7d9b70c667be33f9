/*
 * A Kotlin Continuation with two behaviours picked by kind. Kind 0, shared as completed, rejects
 * getContext and resumeWith with IllegalStateException and prints that message as its string. Any
 * other kind, shared as empty, reports EmptyCoroutineContext and discards every result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation completed = new EmptyContinuation(0);
    public static final EmptyContinuation empty = new EmptyContinuation(1);
    /**
     * 0 means already complete; every other value behaves like 1, since each switch only tests for
     * 0.
     */
    public final int kind;

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private final void consume(Object obj) {
    }

    @Override
    public final CoroutineContext getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
