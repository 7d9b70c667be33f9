package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import cn.lormetro.android.core.ffi.MusicDailyRecommendationKind;
import kotlin.jvm.functions.Function3;

/**
 * The option labels of the settings selectors, as composable (option) -> text functions: kind 11
 * the accent preset, 12 the daily recommendation kind, 13 the playback bar lyrics mode, 14 the
 * theme (the first commit's FfiDispatcher label cases of those numbers, whose other cases are
 * core future polls).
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
        if (kind == 11) {
            resId = ((AccentPreset) option) == AccentPreset.DEFAULT ? 2131624523 : 2131624524;
        } else if (kind == 14) {
            UiTheme theme = (UiTheme) option;
            resId = theme == UiTheme.SYSTEM ? 2131624664 : theme == UiTheme.LIGHT ? 2131624663 : 2131624662;
        } else if (kind == 12) {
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
