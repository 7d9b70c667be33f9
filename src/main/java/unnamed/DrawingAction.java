/*
 * A one-argument function with two behaviours, selected by kind. Kind 0 draws a path with a brush
 * into a y82 scope when a condition function returns true, and optionally mirrors the drawing
 * horizontally around the scope's t0() pivot. Kind 1 emits the entries of a list held by a
 * ResultState into a zb2 scope. It passes the list size, a t7 key source and an rt content block
 * built from the list, label, flag and callback.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawingAction implements Function1 {

    public final int kind;
    public final Object source;
    public final boolean flag;
    public final Object data;
    public final Object extra;

    /**
     * Sets kind 1. source must be a ResultState whose a field is the list that invoke emits.
     */
    public DrawingAction(ResultState state, String label, boolean flag, Function1 callback) {
        this.kind = 1;
        this.source = state;
        this.data = label;
        this.flag = flag;
        this.extra = callback;
    }

    /**
     * Sets kind 0. source is re-evaluated on every invoke, so the same action can draw on one pass
     * and skip the next.
     */
    public DrawingAction(Function0 condition, boolean flag, ze path, b20 brush) {
        this.kind = 0;
        this.source = condition;
        this.flag = flag;
        this.data = path;
        this.extra = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                final ze path = (ze) this.data;
                final b20 brush = (b20) this.extra;
                final y82 scope = (y82) obj;
                // b() runs before the condition is checked, so it happens even when nothing is
                // drawn.
                scope.b();
                x70 drawScope = scope.a;
                if ((Boolean) ((Function0) this.source).invoke()) {
                    if (this.flag) {
                        long pivot = drawScope.t0();
                        eo5 drawContext = drawScope.b;
                        // The value from F() is captured before h() and the scale are applied. The
                        // finally block hands it back to nu2.v, so the context is restored even if
                        // drawing throws.
                        long previous = drawContext.F();
                        drawContext.t().h();
                        try {
                            // scaled by (-1, 1) around the pivot while drawing
                            ((jv2) drawContext.b).H(-1.0F, 1.0F, pivot);
                            i31.B(scope, path, 0L, 0.0F, brush, 46);
                        } finally {
                            nu2.v(drawContext, previous);
                        }
                    } else {
                        // The unmirrored path uses exactly the same draw arguments, so the two
                        // results differ only by the flip.
                        i31.B(scope, path, 0L, 0.0F, brush, 46);
                    }
                }
                return unit;
            }
            default: {
                final String label = (String) this.data;
                final Function1 callback = (Function1) this.extra;
                final zb2 scope = (zb2) obj;
                // getClass() makes a null scope fail here rather than inside j0.
                scope.getClass();
                final List list = ((xj0) this.source).a;
                int size = list.size();
                // Both the key source and the content block are built from the same list instance
                // read on the line above.
                t7 keys = new t7(list, 20);
                rt content = new rt(list, label, this.flag, callback);
                scope.j0(size, null, keys, new ye0(802480018, true, content));
                return unit;
            }
        }
    }
}
