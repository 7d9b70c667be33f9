package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** stringResource for Java composable code that passes no change flags. */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** The same, under the name ScreenContentLambda calls. */
    public static String load(int id, Composer composer) {
        return stringResource(id, composer);
    }
}
