/*
 * A no-argument function: for kind 0 it returns value clamped to [0,1], so 1.5 gives 1.0 and -0.2
 * gives 0.0. Any other kind returns value unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ValueProvider2 implements Function0 {
    public final int kind;
    public final float value;

    public ValueProvider2(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RangesKt.coerceIn(this.value, 0.0f, 1.0f);
            default:
                return Float.valueOf(this.value);
        }
    }
}
