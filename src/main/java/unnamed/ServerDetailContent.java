/*
 * Composable slot body that draws the server-detail save label from the held state through
 * MembershipPage.saveLabel; the kind argument is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The server-detail save button's label (kind 14): "saving" while a save runs, else "save". */
public final class ServerDetailContent implements Function3 {
    private final ServerDetailState state;

    public ServerDetailContent(int kind, ServerDetailState state) {
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // With changed = 16 (16 & 17 is 16) the composer may skip the body; 17 or 0 make it run.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            MembershipPage.saveLabel(state, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
