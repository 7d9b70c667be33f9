package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound function reference (Kotlin's FunctionReferenceImpl), the type under which the settings
 * screens keep their remembered setter references; {@link no1} adds the bound receiver field.
 */
public abstract class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
