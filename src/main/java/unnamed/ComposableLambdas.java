/*
 * One static helper gives Java code Compose's rememberComposableLambda with tracking turned on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Remembered, tracked composable lambdas for the compiled Java screens. */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        // The same key at the same call position returns the remembered lambda, with its body
        // updated to block.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
