package unnamed

// The app settings that the core config stores as strings ([CacheSettings]); each constant's
// value is the string written under its config key. The settings screens list the constants in
// declaration order and label them by ordinal, so the order is part of the UI.

/** "ui.theme". */
enum class UiTheme(val value: String) {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark"),
}

/** "ui.language": follow the system, or a fixed UI language. */
enum class UiLanguage(val value: String) {
    SYSTEM("system"),
    CHINESE("zh"),
    ENGLISH("en"),
}

/** "ui.accent_preset": the accent colours of the theme. */
enum class AccentPreset(val value: String) {
    DEFAULT("default"),
    DYNAMIC("dynamic"),
}

/** "ui.playback_bar_lyrics_mode": what the playback bar shows while a track plays. */
enum class LyricsMode(val value: String) {
    LYRICS("lyrics"),
    TITLE("title"),
    AUTO("auto"),
}

/** "network.wifi_online_audio_quality" and "network.mobile_online_audio_quality". */
enum class AudioQuality(val value: String) {
    ORIGINAL("original"),
    VERY_HIGH("very_high"),
    HIGH("high"),
    STANDARD("standard"),
    LOW("low"),
}

/** "network.online_transcode_format": the format a server transcodes to below ORIGINAL quality. */
enum class OnlineTranscodeFormat(val value: String) {
    MP3("mp3"),
    AAC("aac"),
    OPUS("opus"),
}
