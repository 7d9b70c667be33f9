package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A dropdown entry's slots (SettingsPageContent kind 5): kind 21 the leading icon the label
 * source gives the entry (first = entry, second = LabelSource), kind 22 the entry's label text
 * (first = label function, second = entry).
 */
public final class MenuItemContent implements Function2 {
    private final Object first;
    private final int kind;
    private final Object second;

    public MenuItemContent(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (!c.shouldExecute((((Integer) changed) & 3) != 2, ((Integer) changed) & 1)) {
            c.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 21) {
            ImageVector icon = ((LabelSource) second).icon(first);
            if (icon != null) {
                SettingsMenuIcons.icon(icon, c, 0);
            }
        } else {
            Text.label(String.valueOf(((Function1) first).invoke(second)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 16382);
        }
        return Unit.INSTANCE;
    }
}
