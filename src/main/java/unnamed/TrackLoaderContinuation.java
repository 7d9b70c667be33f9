package unnamed;

public final class TrackLoaderContinuation extends Continuation2 {
    public final RemoteCallClient client;
    public Object result;
    public int label;

    public TrackLoaderContinuation(RemoteCallClient remoteCallClient, Continuation2 continuation2) {
        super(continuation2);
        this.client = remoteCallClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object l = this.client.queryPair(null, null, this);
        // A suspension marker is returned unchanged so the caller suspends as well. Any other
        // result is wrapped.
        if (l == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return l;
        }
        return new ResultWrapper(l);
    }
}
