/*
 * Implements an empty coroutine context with no elements, shared through the EMPTY singleton.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext EMPTY = new EmptyContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override // unnamed.CoroutineContextBase
    public final Object fold(Object initial, Function2 operation) {
        // With no elements to visit, operation is never called and initial comes back as is.
        return initial;
    }

    @Override // unnamed.CoroutineContextBase
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // getClass only rejects a null key; removing any key from an empty context leaves it
        // unchanged.
        key.getClass();
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override // unnamed.CoroutineContextBase
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        // Adding to an empty context yields the other context itself.
        return context;
    }

    @Override // unnamed.CoroutineContextBase
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        key.getClass();
        return null;
    }
}
