/*
 * A two-argument function reference to Math.min on ints: invoke unboxes both Number arguments,
 * takes the smaller one and boxes it; minFunction is a ready-made instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinFunction extends FunctionReferenceImpl implements Function2 {
    public static final MinFunction minFunction = new MinFunction(2, Math.class, "min", "min(II)I", 1);

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object left, Object right) {
        return Integer.valueOf(Math.min(((Number) left).intValue(), ((Number) right).intValue()));
    }
}
