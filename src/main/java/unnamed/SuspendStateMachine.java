/*
 * Continuation that keeps the resumed value, state bits and two int slots across suspension of
 * HomeViewModel.loadTabs, and re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {

    public final HomeViewModel owner;
    public int suspendState;
    public Object result;
    public int line;
    public int column;

    public SuspendStateMachine(HomeViewModel homeViewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = homeViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        // The two null arguments are passed on resume, together with this continuation.
        return HomeViewModel.loadTabs(owner, null, null, this);
    }
}
