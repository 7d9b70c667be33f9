package unnamed;

public final class OwnerContinuation extends sk0 {
    public Object result;
    public final ci owner;
    public on1 callback;
    public int label;

    public OwnerContinuation(ci owner, rk0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the result and sets the sign bit of label before re-entering owner.a with this
     * continuation.
     */
    @Override
    public final Object invokeSuspend(Object sr) {
        result = sr;
        label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}
