/*
 * A two-argument function object whose behaviour is chosen by switchIndex. Index 0 passes a
 * composer and an int to the receiver, taken as a composable lambda. Every other index takes a
 * Duration and a continuation and starts a ResultLaunchBlock coroutine in the receiver view
 * model's scope. Both paths return Unit at once, so callers do not wait on the launched work.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SearchFunctionAdapter extends FunctionAdapter implements Function2 {
    /**
     * Fixed at construction. 0 selects the composable call, 1 the launch block with mode 2, and
     * any other value the launch block with mode 1.
     */
    public final int switchIndex;

    public SearchFunctionAdapter(int arity, Object receiver, Class owner, String name, String sig, int flags, int switchIndex) {
        super(arity, flags, owner, receiver, name, sig);
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.switchIndex) {
            case 0: {
                Composer composer = (Composer) obj1;
                int intValue = ((Number) obj2).intValue();
                ((ComposableLambda) receiver).invoke(intValue, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                long rawValue = ((Duration) obj1).rawValue;
                Continuation continuation = (Continuation) obj2;
                ResultViewModel searchViewModel = (ResultViewModel) receiver;
                // Only the raw long of the Duration is passed to the block. The returned job is
                // not kept, so its lifetime follows the view model's coroutine scope.
                BuildersKt.launch(searchViewModel.scopeHolder.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultLaunchBlock(searchViewModel, rawValue, null, 2));
                return Unit.INSTANCE;
            }
            default: {
                long rawValue = ((Duration) obj1).rawValue;
                Continuation continuation2 = (Continuation) obj2;
                ResultViewModel searchViewModel2 = (ResultViewModel) receiver;
                BuildersKt.launch(searchViewModel2.scopeHolder.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultLaunchBlock(searchViewModel2, rawValue, null, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
