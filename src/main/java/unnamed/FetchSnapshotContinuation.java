/*
 * Continuation for the orchestrator's suspending snapshot fetch. On resume it records the result,
 * sets label's sign bit to mark the resumption, and calls fetchSnapshot again with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchSnapshotContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HostPlaybackOrchestrator owner;

    public FetchSnapshotContinuation(HostPlaybackOrchestrator orchestrator, ContinuationImpl completion) {
        super(completion);
        this.owner = orchestrator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetchSnapshot(this);
        // A suspension marker is returned as is, and any other value is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
