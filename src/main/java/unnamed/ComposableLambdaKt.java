package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/** The remembered composable lambda of a Java lambda body (Compose's rememberComposableLambda, tracked). */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    /** A content lambda (of any arity the caller casts it to: the result is a Compose ComposableLambda). */
    public static Function3 composableLambda(int key, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
