/*
 * Draws the action sheet's item rows inside a column: when Compose has to run this body, it passes
 * its five captured values to ActionSheetItems.items, and otherwise it skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The action sheet's items (SettingsPageContent kind 3): one row per item, each running its action. */
public final class ActionSheetContent implements Function3 {
    private final SheetHostState sheetState;
    private final List items;
    private final CoroutineFunction onAction;
    private final CoroutineScope scope;
    private final MessageCenter sheetModel;

    public ActionSheetContent(SheetHostState sheetState, List items, CoroutineFunction onAction, CoroutineScope scope, MessageCenter sheetModel) {
        this.sheetState = sheetState;
        this.items = items;
        this.onAction = onAction;
        this.scope = scope;
        this.sheetModel = sheetModel;
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The body runs unless the flags mark inputs unchanged without a forced run: changed 16
        // gives 16&17 = 16, so it skips, while 17 gives 17, so it runs.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            ActionSheetItems.items(sheetState, items, onAction, scope, sheetModel, c, 0);
        } else {
            // Skipping keeps the rows composed last time.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
