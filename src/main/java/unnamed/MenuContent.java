/*
 * A three-argument Compose content lambda that draws the restore menu's items when the composer
 * requires it. It passes its two restore callbacks and the expanded state unchanged to
 * MembershipPage.restoreMenuItems. The constructor's kind argument is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The membership page's restore menu (kind 12): restore by order number, restore by email. */
public final class MenuContent implements Function3 {
    private final Function0 onRestoreOrder;
    private final Function0 onRestoreEmail;
    private final MutableState expanded;

    public MenuContent(Function0 onRestoreOrder, Function0 onRestoreEmail, MutableState expanded, int kind) {
        this.onRestoreOrder = onRestoreOrder;
        this.onRestoreEmail = onRestoreEmail;
        this.expanded = expanded;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // With changed = 16 (16 & 17 == 16) nothing changed and shouldExecute may skip. With 17 or
        // 0 the first argument is true and the items are drawn.
        if (c.shouldExecute((((Integer) changed) & 17) != 16, ((Integer) changed) & 1)) {
            MembershipPage.restoreMenuItems(onRestoreOrder, onRestoreEmail, expanded, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
