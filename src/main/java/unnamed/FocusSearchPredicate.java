/*
 * A one-argument focus-search lambda with two variants that share one guard. Each variant first
 * compares expectedFocus, by reference, with what the node's focus owner currently reports through
 * f(), and returns TRUE at once if they differ. Otherwise it runs a search: ap5.W for kind 0 with
 * a dk1 target, og4.q for kind 1 with a z34 target. It then maps the result together with
 * scope.a() to TRUE, FALSE or null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusSearchPredicate extends Lambda implements Function1 {
    public final int kind;
    public final dk1 expectedFocus;
    public final dk1 node;
    /**
     * Typed as Object because its expected type depends on kind: dk1 for kind 0 and z34 for kind
     * 1.
     */
    public final Object target;
    public final int direction;
    public final ti bounds;

    public FocusSearchPredicate(dk1 expectedFocus, dk1 node, Object target, int direction,
            ti bounds, int kind
    ) {
        super(1);
        this.kind = kind;
        this.expectedFocus = expectedFocus;
        this.node = node;
        this.target = target;
        this.direction = direction;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                f10 scope = (f10) obj;
                if (this.expectedFocus != ((wj1) ((sc) CoroutineBuilders.V(this.node)).getFocusOwner()).f()) {
                    return Boolean.TRUE;
                } else {
                    boolean found = ap5.W(this.node, (dk1) this.target, this.direction, this.bounds);
                    // found true gives TRUE. found false with scope.a() false gives FALSE. found
                    // false with scope.a() true gives null.
                    return found || !scope.a() ? Boolean.valueOf(found) : null;
                }
            }
            default: {
                f10 scope = (f10) obj;
                if (this.expectedFocus != ((wj1) ((sc) CoroutineBuilders.V(this.node)).getFocusOwner()).f()) {
                    return Boolean.TRUE;
                } else {
                    // Same guard and result mapping as kind 0, but og4.q takes the direction and
                    // bounds first and casts target to z34.
                    boolean found = og4.q(this.direction, this.bounds, this.node, (z34) this.target);
                    return found || !scope.a() ? Boolean.valueOf(found) : null;
                }
            }
        }
    }
}
