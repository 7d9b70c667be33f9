/*
 * Continuation for the repository's suspending daily-recommendation fetch. On resume it stores the
 * incoming result, sets the sign bit of label to mark the call as resumed, and re-enters
 * fetchDailyRecommendation with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DailyRecommendationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MusicLibraryRepository owner;

    public DailyRecommendationContinuation(MusicLibraryRepository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetchDailyRecommendation(null, this);
        // A suspension marker passes through unchanged, and a finished value is wrapped in Result.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
