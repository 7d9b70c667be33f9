/*
 * Routes one-argument setter calls to SettingsViewModel. Each instance carries a fixed kind
 * number. Its invoke casts the stored receiver to SettingsViewModel, casts the argument to the
 * type that kind's setter takes, calls the setter and returns Unit.
 */
package unnamed;

import cn.lormetro.android.core.ffi.MusicDailyRecommendationKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings screens' setter references ({@code settingsViewModel::setX}), one class for all
 * of them; {@link #kind} picks the setter, with the kind numbers of the first commit's
 * ActionHandler2 (whose bodies are the SettingsViewModel setters).
 */
public final class SettingsSetterRef extends no1 implements Function1 {
    /**
     * Set once at construction. Only 11, 12, 18 to 23, 25, 26 and 27 are handled, and any other
     * value makes invoke throw.
     */
    public final int kind;

    /**
     * The first seven arguments go to the superclass unchanged, and kind is stored after them.
     */
    public SettingsSetterRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        SettingsViewModel viewModel = (SettingsViewModel) this.b;
        switch (kind) {
            case 11:
                viewModel.setNotificationLyricsEnabled((Boolean) arg);
                break;
            case 12:
                // Casting to Number rather than Double lets a Float or Integer argument convert
                // too, so a slider's 1.5f arrives as 1.5.
                viewModel.setNotificationLyricsOffset(((Number) arg).doubleValue());
                break;
            case 18:
                viewModel.setTheme((UiTheme) arg);
                break;
            case 19:
                viewModel.setAccentPreset((AccentPreset) arg);
                break;
            case 20:
                viewModel.setPlaybackBarLyricsMode((LyricsMode) arg);
                break;
            case 21:
                viewModel.setDiscoverAsHomePage((Boolean) arg);
                break;
            case 22:
                viewModel.setMusicDailyRecommendationKind((MusicDailyRecommendationKind) arg);
                break;
            case 23:
                viewModel.setKeepScreenAwakeOnLyricsEnabled((Boolean) arg);
                break;
            case 25:
                viewModel.setReplayGainEnabled((Boolean) arg);
                break;
            case 26:
                viewModel.setReplayGainPreferAlbum((Boolean) arg);
                break;
            case 27:
                viewModel.setReplayGainPreamp(((Number) arg).doubleValue());
                break;
            default:
                // The kind is only checked here, so an unhandled kind surfaces when the setter is
                // first called, not when the instance is built.
                throw new IllegalArgumentException("SettingsSetterRef kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
