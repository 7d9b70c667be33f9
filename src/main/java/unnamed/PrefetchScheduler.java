/*
 * Schedules prefetch work for item indexes on the host's executor and returns a handle for each
 * request. Without a host it schedules nothing and returns EmptyPrefetchHandle.INSTANCE. Every
 * task it creates shares one Transformer made with the scheduler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PrefetchScheduler {
    public Host host;
    public final Transformer pool = new Transformer(28);
    public int pendingCount;
    public int lastIndex = -1;
    public int lastKey = -1;
    public final Function1 onPrefetched;

    public PrefetchScheduler(Function1 onPrefetched) {
        this.onPrefetched = onPrefetched;
    }

    /**
     * The task receives the onPrefetched argument, not the field. A Dispatcher queues the task
     * with priority 1 for high priority and 0 otherwise, and posts itself to its handler only
     * while its scheduled flag is clear, setting the flag so later requests just queue. Any other
     * executor gets the task through schedule.
     */
    public final PrefetchHandle schedulePrefetch(int index, long durationMs, boolean highPriority, Function1 onPrefetched) {
        PrefetchHandle handle;
        final Host host = this.host;
        if (host != null) {
            HostNode scheduler = (HostNode) host.executor;
            boolean isDispatcher = scheduler instanceof Dispatcher;
            final Transformer pool = this.pool;
            PrefetchTask task = new PrefetchTask(host, index, pool, onPrefetched);
            task.duration = new TimeValue(durationMs);
            if (isDispatcher) {
                if (highPriority) {
                    Dispatcher dispatcher = (Dispatcher) scheduler;
                    dispatcher.queue.add(new QueueEntry(1, task));
                    if (!dispatcher.scheduled) {
                        dispatcher.scheduled = true;
                        dispatcher.handler.post(dispatcher);
                    }
                } else {
                    Dispatcher dispatcher2 = (Dispatcher) scheduler;
                    dispatcher2.queue.add(new QueueEntry(0, task));
                    if (!dispatcher2.scheduled) {
                        dispatcher2.scheduled = true;
                        dispatcher2.handler.post(dispatcher2);
                    }
                }
            } else {
                scheduler.schedule(task);
            }
            handle = task;
            // Records the index as a trace counter once the task is scheduled.
            CoroutineFactory.traceCounter(index, "compose:lazy:schedule_prefetch:index");
            return handle;
        }
        return EmptyPrefetchHandle.INSTANCE;
    }
}
