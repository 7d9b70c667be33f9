package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click handler that hands a captured value to a callback, picked by kind: 19 a tab's click
 * (TabsContent), which passes the tab (value) to the screen's onSelect (callback).
 */
public final class CapturedLambda implements Function0 {
    public final Object callback;
    public final int kind;
    public final Object value;

    public CapturedLambda(Object callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19:
                ((Function1) callback).invoke(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("CapturedLambda: unknown kind " + kind);
        }
    }
}
