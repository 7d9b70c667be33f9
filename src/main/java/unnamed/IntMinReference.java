/*
 * Exposes Math.min over two ints as a shared two-argument function object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntMinReference extends FunctionReferenceImpl implements Function2 {
    public static final IntMinReference MIN_FUNCTION = new IntMinReference(2, Math.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are unboxed through Number, so any numeric box is accepted; intValue
        // truncates non-integral values first, so 2.9 and 3 give 2.
        return Math.min(((Number) first).intValue(), ((Number) second).intValue());
    }

    public IntMinReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
