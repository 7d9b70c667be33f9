package unnamed;

public final class DeferredInvocation implements mn1 {
    public final l13 executor;
    public final mn1 callback;
    public final TaskState state;
    public final long deadline;
    public final f82 onComplete;

    public DeferredInvocation(l13 executor, mn1 callback, TaskState state,
                      long deadline, f82 onComplete) {
        this.executor = executor;
        this.callback = callback;
        this.state = state;
        this.deadline = deadline;
        this.onComplete = onComplete;
    }

    /**
     * Forwards the arguments captured at construction to executor.e only when a() runs, then
     * always returns gd5.a.
     */
    @Override
    public final Object a() {
        executor.e(this.callback, this.state, this.deadline, this.onComplete);
        return gd5.a;
    }
}
