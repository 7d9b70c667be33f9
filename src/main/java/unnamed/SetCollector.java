/*
 * Change operation that acts only when the tracker has an abandoning set. It wraps the set in an
 * AbandonObserver, records the observer under the operation's first object argument and queues it
 * on rememberQueue. With no set it does nothing.
 */
package unnamed;

import java.util.Set;

public final class SetCollector extends ChangeOperation {
    public static final SetCollector INSTANCE = new SetCollector(0, 1, 1);

    @Override
    public final void collect(OperationArgs iteration, NodeApplier frame, TableWriter call, RememberTracker state, OperationErrorInfo throwable) {
        ScopeEntry instruction = (ScopeEntry) iteration.objectArg(0);
        Set set = state.abandoning;
        if (set == null) {
            return;
        }
        AbandonObserver stateObserver = new AbandonObserver(set);
        HashObjectMap observerMap = state.pending;
        // The pending map is created on first use and stored back on state, so later operations
        // share it.
        if (observerMap == null) {
            long[] emptyMetadata = ScatterMapConstants.EMPTY_METADATA;
            observerMap = new HashObjectMap();
            state.pending = observerMap;
        }
        observerMap.store(instruction, stateObserver);
        state.rememberQueue.enqueue(new TrackedObserver(stateObserver, -1));
    }

    public SetCollector(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
