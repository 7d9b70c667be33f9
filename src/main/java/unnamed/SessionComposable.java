/*
 * Draws the stored text as one Compose text label in a row slot, or skips that group when the
 * composer reports nothing to redraw.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The search field's query text slot (kind 0): the query [text] the field was built with. */
public final class SessionComposable implements Function3 {
    private final SessionManager session;
    private final String text;

    public SessionComposable(SessionManager session, String text, int kind) {
        this.session = session;
        this.text = text;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The changed flags are masked with 17 before the composer decides whether to run; when it
        // declines, skipToGroupEnd keeps the composition's groups in step without drawing.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            Text.label(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 16382);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
