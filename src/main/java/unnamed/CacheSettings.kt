package unnamed

import cn.lormetro.android.core.ffi.BackgroundDownloadPolicy
import cn.lormetro.android.core.ffi.ConfigValue

/**
 * The app's settings, as stored in the core config (one config key per field, listed in [KEYS]).
 * [SettingsService] loads and saves them; [PlayerSettingsSync] writes them in one batch.
 *
 * The field order is fixed: Java callers build copies through copy$default with a bit mask
 * in this order.
 */
data class CacheSettings(
    @JvmField val theme: UiTheme = UiTheme.SYSTEM,
    @JvmField val language: UiLanguage = UiLanguage.SYSTEM,
    @JvmField val accentPreset: AccentPreset = AccentPreset.DEFAULT,
    @JvmField val playbackBarLyricsMode: LyricsMode = LyricsMode.LYRICS,
    @JvmField val keepScreenAwakeOnLyrics: Boolean = false,
    @JvmField val notificationLyricsEnabled: Boolean = false,
    @JvmField val notificationLyricsOffset: Double = 0.0,
    @JvmField val autoPlayOnStartup: Boolean = false,
    @JvmField val mixWithOthers: Boolean = false,
    @JvmField val musicRoamingEnabled: Boolean = false,
    @JvmField val replayGainEnabled: Boolean = false,
    @JvmField val replayGainPreferAlbum: Boolean = true,
    @JvmField val replayGainPreamp: Double = 0.0,
    @JvmField val volumeNormalization: Boolean = false,
    @JvmField val volumeFadeInOut: Boolean = true,
    @JvmField val sleepTimerStopAfterCurrentTrack: Boolean = false,
    @JvmField val useMobileData: Boolean = true,
    @JvmField val mobileOnlineAudioQuality: AudioQuality = AudioQuality.STANDARD,
    @JvmField val wifiOnlineAudioQuality: AudioQuality = AudioQuality.ORIGINAL,
    @JvmField val onlineTranscodeFormat: OnlineTranscodeFormat = OnlineTranscodeFormat.MP3,
    @JvmField val backgroundDownloadPolicy: BackgroundDownloadPolicy = BackgroundDownloadPolicy.WIFI_ONLY,
    @JvmField val proxyEnabled: Boolean = false,
    @JvmField val proxyAddress: String = "",
    @JvmField val streamCacheEnabled: Boolean = true,
    @JvmField val cacheMaxBytes: Long = 1L shl 30,
    @JvmField val autoCleanupEnabled: Boolean = false,
    @JvmField val networkTimeout: Int = 30,
    @JvmField val longAudioSkipForwardSecs: Int = 30,
    @JvmField val longAudioSkipBackwardSecs: Int = 15,
    @JvmField val privacyPolicyAccepted: Boolean = false,
    @JvmField val discoverAsHomePage: Boolean = false,
) {
    companion object {
        /** The settings of a config that holds none of the keys. */
        @JvmField
        val DEFAULT = CacheSettings()

        /** Every config key the settings are read from. */
        @JvmField
        val KEYS = listOf(
            "ui.theme", "ui.language", "ui.accent_preset", "ui.playback_bar_lyrics_mode",
            "ui.keep_screen_awake_on_lyrics", "ui.notification_lyrics_enabled", "ui.notification_lyrics_offset",
            "playback.auto_play_on_startup", "playback.mix_with_others", "playback.music_roaming_enabled",
            "playback.replaygain_enabled", "playback.replaygain_prefer_album", "playback.replaygain_preamp",
            "playback.volume_normalization", "playback.volume_fade_in_out", "playback.sleep_timer_stop_after_current_track",
            "network.use_mobile_data", "network.mobile_online_audio_quality", "network.wifi_online_audio_quality",
            "network.online_transcode_format", "network.background_download_policy",
            "network.proxy_enabled", "network.proxy_address",
            "cache.stream_enabled", "cache.max_bytes", "offline.auto_cleanup_enabled", "runtime.network_timeout",
            "long_audio.skip_forward_secs", "long_audio.skip_backward_secs",
            "ui.privacy_policy_accepted", "ui.discover_as_home_page",
        )

        /**
         * Reads the settings from a config map. A missing key, or a value of another type, keeps
         * the field's default.
         */
        @JvmStatic
        fun fromConfig(config: Map<String, ConfigValue?>?): CacheSettings {
            val values = config.orEmpty()
            val d = DEFAULT
            fun string(key: String) = (values[key] as? ConfigValue.String)?.v1
            fun bool(key: String, default: Boolean) = (values[key] as? ConfigValue.Bool)?.v1 ?: default
            fun int(key: String, default: Int) = (values[key] as? ConfigValue.I32)?.v1 ?: default
            fun long(key: String, default: Long) = when (val v = values[key]) {
                is ConfigValue.I64 -> v.v1
                is ConfigValue.I32 -> v.v1.toLong()
                else -> default
            }
            fun double(key: String, default: Double) = (values[key] as? ConfigValue.F64)?.v1 ?: default
            return CacheSettings(
                theme = SettingsConverters.parseUiTheme(string("ui.theme")),
                language = SettingsConverters.parseUiLanguage(string("ui.language")),
                accentPreset = SettingsConverters.parseAccentPreset(string("ui.accent_preset")),
                playbackBarLyricsMode = SettingsConverters.parseLyricsMode(string("ui.playback_bar_lyrics_mode")),
                keepScreenAwakeOnLyrics = bool("ui.keep_screen_awake_on_lyrics", d.keepScreenAwakeOnLyrics),
                notificationLyricsEnabled = bool("ui.notification_lyrics_enabled", d.notificationLyricsEnabled),
                notificationLyricsOffset = double("ui.notification_lyrics_offset", d.notificationLyricsOffset),
                autoPlayOnStartup = bool("playback.auto_play_on_startup", d.autoPlayOnStartup),
                mixWithOthers = bool("playback.mix_with_others", d.mixWithOthers),
                musicRoamingEnabled = bool("playback.music_roaming_enabled", d.musicRoamingEnabled),
                replayGainEnabled = bool("playback.replaygain_enabled", d.replayGainEnabled),
                replayGainPreferAlbum = bool("playback.replaygain_prefer_album", d.replayGainPreferAlbum),
                replayGainPreamp = double("playback.replaygain_preamp", d.replayGainPreamp),
                volumeNormalization = bool("playback.volume_normalization", d.volumeNormalization),
                volumeFadeInOut = bool("playback.volume_fade_in_out", d.volumeFadeInOut),
                sleepTimerStopAfterCurrentTrack =
                    bool("playback.sleep_timer_stop_after_current_track", d.sleepTimerStopAfterCurrentTrack),
                useMobileData = bool("network.use_mobile_data", d.useMobileData),
                mobileOnlineAudioQuality = string("network.mobile_online_audio_quality")
                    ?.let(SettingsConverters::parseAudioQuality) ?: d.mobileOnlineAudioQuality,
                wifiOnlineAudioQuality = string("network.wifi_online_audio_quality")
                    ?.let(SettingsConverters::parseAudioQuality) ?: d.wifiOnlineAudioQuality,
                onlineTranscodeFormat = SettingsConverters.parseTranscodeFormat(string("network.online_transcode_format")),
                backgroundDownloadPolicy =
                    SettingsConverters.parseBackgroundDownloadPolicy(string("network.background_download_policy")),
                proxyEnabled = bool("network.proxy_enabled", d.proxyEnabled),
                proxyAddress = string("network.proxy_address") ?: d.proxyAddress,
                streamCacheEnabled = bool("cache.stream_enabled", d.streamCacheEnabled),
                cacheMaxBytes = long("cache.max_bytes", d.cacheMaxBytes),
                autoCleanupEnabled = bool("offline.auto_cleanup_enabled", d.autoCleanupEnabled),
                networkTimeout = int("runtime.network_timeout", d.networkTimeout),
                longAudioSkipForwardSecs = int("long_audio.skip_forward_secs", d.longAudioSkipForwardSecs),
                longAudioSkipBackwardSecs = int("long_audio.skip_backward_secs", d.longAudioSkipBackwardSecs),
                privacyPolicyAccepted = bool("ui.privacy_policy_accepted", d.privacyPolicyAccepted),
                discoverAsHomePage = bool("ui.discover_as_home_page", d.discoverAsHomePage),
            )
        }
    }
}
