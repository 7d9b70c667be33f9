/*
 * Wraps a no-argument action of a SearchViewModel2 as a Kotlin Function0, so it can be passed as a
 * plain lambda; invoke casts the stored receiver and dispatches on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** SearchViewModel2's actions without arguments as references: kind 6 onSearch, kind 4 onClear. */
public final class ViewModelActionRef extends CallableRef implements Function0 {
    public ViewModelActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }

    @Override
    public Object invoke() {
        SearchViewModel2 viewModel = (SearchViewModel2) this.receiver;
        // Any kind but 6 runs onClear, not only kind 4.
        if (kind == 6) {
            viewModel.onSearch();
        } else {
            viewModel.onClear();
        }
        return Unit.INSTANCE;
    }
}
