package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Calls that the now-playing screen's Kotlin holders make with an explicit composer or into
 * Compose's module-internal classes (Kotlin can do neither from a plain function).
 */
final class NowPlayingBridges {
    private NowPlayingBridges() {
    }

    /** LaunchedEffect(key1, key2, block) at the caller's place in the composition. */
    static void effect(Object key1, Object key2, Object block, Composer composer) {
        NowPlayingUi.effect(key1, key2, (Function2) block, composer, 0);
    }

    /** rememberComposableLambda(key, tracked, block) at the caller's place in the composition. */
    static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** A row or column child's weight modifier (RowScope.weight; the same element serves columns). */
    static Modifier weight(float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
