/*
 * A two-argument function that casts its first argument to wo1 and forwards it, along with the
 * stored tag, target and flags, to one of two static calls chosen by kind. It always returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction3 implements Function2 {
    /**
     * Selects the call: 0 goes to c52.j and any other value goes to gm5.u.
     */
    public final int kind;
    public final String tag;
    public final v13 target;
    public final int flags;

    public DispatchFunction3(String tag, v13 target, int flags, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        v13 target = this.target;
        String tag = this.tag;
        wo1 composer = (wo1) composerArg;
        switch (kind) {
            case 0:
                // Both branches pass flags with its lowest bit forced on, through pp2.A.
                c52.j(tag, target, composer, pp2.A(flags | 1));
                return unit;
            default:
                gm5.u(tag, target, composer, pp2.A(flags | 1));
                return unit;
        }
    }
}
