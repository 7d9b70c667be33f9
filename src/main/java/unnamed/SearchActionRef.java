/*
 * Lets a SearchViewModel2 method serve as a one-argument Kotlin function: the constructor hands
 * its reference details to CallableRef, and invoke casts the stored receiver and calls the method
 * chosen by kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** SearchViewModel2's one-argument actions as references: kind 1 onQueryChanged, kind 0 onSearchTypeChanged. */
public final class SearchActionRef extends CallableRef implements Function1 {
    public SearchActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke(Object arg) {
        SearchViewModel2 viewModel = (SearchViewModel2) this.receiver;
        // Every kind other than 1 calls onSearchTypeChanged, so the argument must then be a
        // SearchCategory or the cast throws.
        if (kind == 1) {
            viewModel.onQueryChanged((String) arg);
        } else {
            viewModel.onSearchTypeChanged((SearchCategory) arg);
        }
        return Unit.INSTANCE;
    }
}
