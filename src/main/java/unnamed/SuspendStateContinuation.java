/*
 * Holds the state of a suspended FfmpegDecodedBackend.decodeAt call, with savedSource and
 * savedLong kept across suspension. invokeSuspend stores the resumed value, sets label's sign bit,
 * and re-enters decodeAt with 0L and this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public LockHandle savedSource;
    public int label;
    public long savedLong;
    public Object result;
    public final FfmpegDecodedBackend owner;

    public SuspendStateContinuation(FfmpegDecodedBackend owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        int i = label;
        label = i | Integer.MIN_VALUE;
        return FfmpegDecodedBackend.decodeAt(owner, 0L, this);
    }
}
