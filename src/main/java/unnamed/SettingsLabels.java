package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import cn.lormetro.android.core.ffi.MusicDailyRecommendationKind;
import kotlin.jvm.functions.Function3;

/**
 * The option labels of the personalisation selectors, as composable (option) -> text functions:
 * kind 12 the daily recommendation kind, kind 13 the playback bar lyrics mode (the first
 * commit's FfiDispatcher label cases 12 and 13, whose other cases are core future polls).
 */
public final class SettingsLabels implements Function3 {
    public final int kind;

    public SettingsLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object option, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int resId;
        if (kind == 12) {
            resId = ((MusicDailyRecommendationKind) option) == MusicDailyRecommendationKind.TRACKS ? 2131624610 : 2131624609;
        } else {
            switch (((LyricsMode) option).ordinal()) {
                case 0:
                    resId = 2131624615;
                    break;
                case 1:
                    resId = 2131624616;
                    break;
                default:
                    resId = 2131624614;
                    break;
            }
        }
        return StringResources_androidKt.stringResource(resId, composer, 0);
    }
}
