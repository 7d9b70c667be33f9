package unnamed

import cn.lormetro.android.core.ffi.BackgroundDownloadPolicy
import java.util.Locale

/**
 * Parses the stored string of a settings enum. An unknown or blank string gives the setting's
 * default, so a config written by another version never fails to load.
 */
object SettingsConverters {
    @JvmStatic
    fun parseUiTheme(value: String?): UiTheme = parse(value, UiTheme.entries, UiTheme::value, CacheSettings.DEFAULT.theme)

    @JvmStatic
    fun parseUiLanguage(value: String?): UiLanguage =
        parse(value, UiLanguage.entries, UiLanguage::value, CacheSettings.DEFAULT.language)

    @JvmStatic
    fun parseAccentPreset(value: String?): AccentPreset =
        parse(value, AccentPreset.entries, AccentPreset::value, CacheSettings.DEFAULT.accentPreset)

    @JvmStatic
    fun parseLyricsMode(value: String?): LyricsMode =
        parse(value, LyricsMode.entries, LyricsMode::value, CacheSettings.DEFAULT.playbackBarLyricsMode)

    @JvmStatic
    fun parseAudioQuality(value: String?): AudioQuality =
        parse(value, AudioQuality.entries, AudioQuality::value, AudioQuality.ORIGINAL)

    @JvmStatic
    fun parseTranscodeFormat(value: String?): OnlineTranscodeFormat =
        parse(value, OnlineTranscodeFormat.entries, OnlineTranscodeFormat::value, CacheSettings.DEFAULT.onlineTranscodeFormat)

    @JvmStatic
    fun parseBackgroundDownloadPolicy(value: String?): BackgroundDownloadPolicy =
        parse(value, BackgroundDownloadPolicy.entries, { it.value }, CacheSettings.DEFAULT.backgroundDownloadPolicy)

    private fun <T> parse(value: String?, entries: List<T>, valueOf: (T) -> String, default: T): T {
        val key = value?.trim()?.lowercase(Locale.ROOT) ?: return default
        return entries.firstOrNull { valueOf(it) == key } ?: default
    }
}

/** The string stored under "network.background_download_policy": "wifi_only", "always_allow", "paused". */
val BackgroundDownloadPolicy.value: String
    get() = name.lowercase(Locale.ROOT)
