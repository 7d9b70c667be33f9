package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A tab's label (a composable lambda), picked by kind: 0 the favourites screen's label of tab
 * (a FavoritesTab) with count, the number of starred entries that tab lists.
 */
public final class TabLabelContent implements Function2 {
    public final int count;
    public final int kind;
    public final Object tab;

    public TabLabelContent(int count, int kind, Object tab) {
        this.count = count;
        this.kind = kind;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    FavoriteTabs.label((FavoritesTab) tab, count, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("TabLabelContent: unknown kind " + kind);
        }
    }
}
