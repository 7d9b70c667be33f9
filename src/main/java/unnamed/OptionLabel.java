/*
 * Turns an online-quality option into its localized label for a Compose option row. invoke opens a
 * replace group keyed by kind, picks the string id with qualityLabel or formatLabel, reads it
 * through ResourceStrings.stringResource, then closes the group and returns the text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import cn.lormetro.android.R;
import kotlin.jvm.functions.Function3;

/**
 * The option labels of the online-quality rows (the same labels as FfiDispatcher 8-10): kind 8
 * the mobile quality, 9 the Wi-Fi quality, 10 the transcode format. Each reads its string inside
 * a group with its own fixed key.
 */
public final class OptionLabel implements Function3 {
    public final int kind;

    public OptionLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object option, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Any kind other than 8 or 9 takes the third key, as kind 10 does.
        int key = kind == 8 ? -1035222594 : kind == 9 ? 11977845 : 813926279;
        composer.startReplaceGroup(key);
        // Only kind 10 casts the option to OnlineTranscodeFormat; every other kind expects an
        // AudioQuality, so the kind and the option's type must agree or the cast throws.
        int id = kind == 10 ? formatLabel((OnlineTranscodeFormat) option) : qualityLabel((AudioQuality) option);
        String label = ResourceStrings.stringResource(id, composer);
        // This closes the group opened above, after the string read, so the read sits inside the
        // keyed group.
        composer.endReplaceGroup();
        return label;
    }

    static int qualityLabel(AudioQuality quality) {
        switch (quality) {
            case ORIGINAL: return R.string.settings_online_audio_quality_option_original;
            case VERY_HIGH: return R.string.settings_online_audio_quality_option_very_high;
            case HIGH: return R.string.settings_online_audio_quality_option_high;
            case STANDARD: return R.string.settings_online_audio_quality_option_standard;
            // Any quality not matched above gets the low label.
            default: return R.string.settings_online_audio_quality_option_low;
        }
    }

    static int formatLabel(OnlineTranscodeFormat format) {
        switch (format) {
            case MP3: return R.string.settings_online_transcode_format_mp3;
            case AAC: return R.string.settings_online_transcode_format_aac;
            // Any format other than MP3 or AAC gets the Opus label.
            default: return R.string.settings_online_transcode_format_opus;
        }
    }
}
