package unnamed;

public final class PlaylistDetailContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final MusicRepository owner;

    public PlaylistDetailContinuation(MusicRepository repository, Continuation2 completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so getPlaylistDetail reuses this object and its saved
        // label.
        this.label |= Integer.MIN_VALUE;
        Object currentRequest = this.owner.getPlaylistDetail(null, null, this);
        // The suspension marker passes through unchanged; a finished value is wrapped in Result.
        return currentRequest == CoroutineSingletons.COROUTINE_SUSPENDED ? currentRequest : new Result(currentRequest);
    }
}
