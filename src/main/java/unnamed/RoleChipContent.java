package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The active role filter's chip in the filter row: shows the role's label; a click runs roleContent. */
public final class RoleChipContent implements Function3 {

    public final Function0 roleContent;
    public final String label;

    public RoleChipContent(Function0 roleContent, String label) {
        this.roleContent = roleContent;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // The item scope is not used, so only the force bit and the unchanged code decide.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            FilterChips.ActiveFilterChip(this.label, this.roleContent, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
