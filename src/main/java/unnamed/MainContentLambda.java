package unnamed;

import androidx.compose.runtime.Composer;
import cn.lormetro.android.ui.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The content MainActivity.onCreate sets (wrapped in a ComposableLambdaImpl), chosen by kind; the
 * activity passes 0, its only kind: the app's root content (RootContent.a), the app theme around
 * the start screen. (The first commit names this class ContentLambda, a name it also gives to an
 * unrelated class of Compose restart lambdas.)
 */
public final class MainContentLambda extends Lambda implements Function2 {
    public final MainActivity activity;
    public final int kind;

    public MainContentLambda(MainActivity activity, int kind) {
        super(2);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (kind != 0) {
            throw new IllegalStateException("MainContentLambda: no content of kind " + kind);
        }
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skipped only when nothing forces it and the composer says the inputs are unchanged.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            RootContent.a(this.activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
