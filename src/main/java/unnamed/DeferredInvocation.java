/*
 * Wraps a call to executor.e and its four arguments as a no-argument Kotlin function, so the call
 * can be handed over now and run later.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredInvocation implements Function0 {
    public final l13 executor;
    public final Function0 callback;
    public final TaskState state;
    public final long deadline;
    public final f82 onComplete;

    public DeferredInvocation(l13 executor, Function0 callback, TaskState state,
                      long deadline, f82 onComplete) {
        this.executor = executor;
        this.callback = callback;
        this.state = state;
        this.deadline = deadline;
        this.onComplete = onComplete;
    }

    /**
     * Each invoke forwards the same stored callback, state, deadline and onComplete, and nothing
     * is cleared, so invoking twice repeats the call.
     */
    @Override
    public final Object invoke() {
        executor.e(this.callback, this.state, this.deadline, this.onComplete);
        return Unit.INSTANCE;
    }
}
