package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound function reference (view model method) that a compiled Java screen remembers; equal
 * when receiver and method are, so a recomposition keeps the same callbacks.
 */
public abstract class CallableRef extends FunctionReferenceImpl {
    public final int kind;

    protected CallableRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
}
