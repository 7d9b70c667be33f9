package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a Java composable when its scope recomposes, with the arguments of its first call,
 * chosen by kind. Kind 0: MaterialThemeDefaults.ThemedContent(theme, accentPreset, content).
 */
public final class ComposableRestarter implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableRestarter(int changed, int kind, Object first, Object second, Object third) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        if (kind != 0) {
            throw new IllegalStateException("ComposableRestarter: nothing to restart for kind " + kind);
        }
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The restart forces the body to run again (bit 0), as Compose's own restarters do.
        MaterialThemeDefaults.ThemedContent((UiTheme) first, (AccentPreset) second, (Function2) third, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
