/*
 * Function1 that formats its three constructor values as text and passes it to m15.a together with
 * its xh4 argument, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebugStateLogger implements Function1 {

    public final boolean enabled;
    public final int leftValue;
    public final int rightValue;

    public DebugStateLogger(int leftValue, int rightValue, boolean enabled) {
        this.enabled = enabled;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    @Override
    public final Object invoke(Object p0) {
        xh4 receiver = (xh4) p0;
        // getClass() serves only as a null check; a null argument throws before the text is built.
        receiver.getClass();
        boolean rightGreater = rightValue > leftValue;
        StringBuilder stringBuilder = new StringBuilder();
        String enabledOrDisabled = enabled ? "enabled" : "disabled";
        // For example, left 3, right 5 and enabled false produce "disabled:3:5:true".
        stringBuilder.append(enabledOrDisabled + ":" + leftValue + ":" + rightValue + ":" + rightGreater);
        m15.a(receiver, stringBuilder.toString());
        return Unit.INSTANCE;
    }
}
