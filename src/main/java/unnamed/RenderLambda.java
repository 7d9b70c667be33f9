/*
 * Holds the arguments for a value control so it can later be called as a two-argument function.
 * variant 0 forwards them to ValueControls.content, and any other value forwards them to po5.m.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {

    public final double value;

    public final Function1 onValueChange;

    public final v13 modifier;

    public final boolean enabled;

    public final int variant;

    public RenderLambda(double d, Function1 function1, v13 modifier, boolean z, int i, int i2) {
        this.variant = i2;
        this.value = d;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags come from the constant 1 on every call. The second argument is never read, and
        // the first is cast to wo1 and passed on.
        int flags = BitUtils.updateFlags(1);
        switch (this.variant) {
            case 0:
                ValueControls.content(this.value, this.onValueChange, this.modifier, this.enabled, (wo1) obj, flags);
                return Unit.INSTANCE;
            // Every variant other than 0 takes this branch.
            default:
                po5.m(this.value, this.onValueChange, this.modifier, this.enabled, (wo1) obj, flags);
                return Unit.INSTANCE;
        }
    }
}
