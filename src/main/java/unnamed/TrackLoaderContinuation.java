/*
 * Continuation state for a suspending queryPair call on a RemoteCallClient. On resume it stores
 * the result, sets the top bit of label and calls queryPair again with itself. It returns the
 * suspension marker unchanged or wraps a finished value in a ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackLoaderContinuation extends ContinuationImpl {
    public final RemoteCallClient client;
    public Object result;
    public int label;

    public TrackLoaderContinuation(RemoteCallClient remoteCallClient, ContinuationImpl continuation2) {
        super(continuation2);
        this.client = remoteCallClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object l = this.client.queryPair(null, null, this);
        if (l == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return l;
        }
        return new ResultWrapper(l);
    }
}
