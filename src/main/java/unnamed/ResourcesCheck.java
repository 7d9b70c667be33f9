package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Whether the given resources are in night mode: the dark-mode check of the system-bar styles.
 */
public final class ResourcesCheck extends Lambda implements Function1 {
    public static final ResourcesCheck INSTANCE = new ResourcesCheck();

    private ResourcesCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object resources) {
        int nightMode = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
