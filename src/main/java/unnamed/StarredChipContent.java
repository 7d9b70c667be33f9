package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Chip contents of the filter row, chosen by kind. Kind 1 is the starred filter's chip: a click
 * runs the action.
 */
public final class StarredChipContent implements Function3 {

    public final int kind;
    public final Function0 action;

    public StarredChipContent(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            FilterChips.ActiveFilterChip("已收藏", this.action, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
