/*
 * Holds every app setting as one immutable value with a fixed default per field, and converts the
 * core config's key-value map into it. fromConfig reads each key by the ConfigValue type it
 * expects, and KEYS names those keys. Java code that changes a few fields goes through
 * copy$default, where bit i selects the i-th declared field, which is also the i-th entry of KEYS.
 * Both companion methods build a new instance and change nothing shared.
 */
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
    @JvmField val useMobileData: Boolean = false,
    @JvmField val mobileOnlineAudioQuality: AudioQuality = AudioQuality.STANDARD,
    @JvmField val wifiOnlineAudioQuality: AudioQuality = AudioQuality.ORIGINAL,
    @JvmField val onlineTranscodeFormat: OnlineTranscodeFormat = OnlineTranscodeFormat.MP3,
    @JvmField val backgroundDownloadPolicy: BackgroundDownloadPolicy = BackgroundDownloadPolicy.WIFI_ONLY,
    @JvmField val proxyEnabled: Boolean = false,
    @JvmField val proxyAddress: String = "",
    @JvmField val streamCacheEnabled: Boolean = true,
    @JvmField val cacheMaxBytes: Long = 2L shl 30,
    @JvmField val autoCleanupEnabled: Boolean = false,
    @JvmField val networkTimeout: Int = 30,
    @JvmField val longAudioSkipForwardSecs: Int = 30,
    @JvmField val longAudioSkipBackwardSecs: Int = 15,
    @JvmField val privacyPolicyAccepted: Boolean = false,
    @JvmField val discoverAsHomePage: Boolean = false,
) {
    // DEFAULT and KEYS are built once, when the companion initialises. KEYS lists the 31 keys in
    // field declaration order, so KEYS[i] belongs to the field that copy$default's bit i controls.
    // fromConfig spells each key out again rather than reading KEYS, so renaming a key means
    // changing both places.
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
         * For Java callers, which cannot reach the data class's own copy defaults: a copy in which
         * every field whose bit is set in [mask] keeps [source]'s value and every other field takes
         * its argument. Bit i is the i-th field in declaration order (bit 0 theme ... bit 30
         * discoverAsHomePage); arguments of kept fields are ignored.
         */
        @JvmStatic
        fun `copy$default`(
            source: CacheSettings,
            theme: UiTheme?,
            language: UiLanguage?,
            accentPreset: AccentPreset?,
            playbackBarLyricsMode: LyricsMode?,
            keepScreenAwakeOnLyrics: Boolean,
            notificationLyricsEnabled: Boolean,
            notificationLyricsOffset: Double,
            autoPlayOnStartup: Boolean,
            mixWithOthers: Boolean,
            musicRoamingEnabled: Boolean,
            replayGainEnabled: Boolean,
            replayGainPreferAlbum: Boolean,
            replayGainPreamp: Double,
            volumeNormalization: Boolean,
            volumeFadeInOut: Boolean,
            sleepTimerStopAfterCurrentTrack: Boolean,
            useMobileData: Boolean,
            mobileOnlineAudioQuality: AudioQuality?,
            wifiOnlineAudioQuality: AudioQuality?,
            onlineTranscodeFormat: OnlineTranscodeFormat?,
            backgroundDownloadPolicy: BackgroundDownloadPolicy?,
            proxyEnabled: Boolean,
            proxyAddress: String?,
            streamCacheEnabled: Boolean,
            cacheMaxBytes: Long,
            autoCleanupEnabled: Boolean,
            networkTimeout: Int,
            longAudioSkipForwardSecs: Int,
            longAudioSkipBackwardSecs: Int,
            privacyPolicyAccepted: Boolean,
            discoverAsHomePage: Boolean,
            mask: Int,
        ): CacheSettings {
            // Kotlin's infix and binds tighter than !=, so this reads (mask and (1 shl bit)) != 0.
            // Only bits 0 to 30 are asked, so bit 31 of mask has no effect. A mask of 0x7FFFFFFF
            // keeps all 31 fields and yields a copy equal to source.
            fun kept(bit: Int) = mask and (1 shl bit) != 0
            // A field whose bit is clear takes its argument. For the nullable object parameters
            // that argument goes through !!, so null for a field the mask does not keep throws
            // NullPointerException, while null for a kept field is harmless. Example: to change
            // only proxyEnabled and proxyAddress, clear bits 21 and 22: mask = 0x7FFFFFFF minus
            // 0x600000 = 0x7F9FFFFF. Every other argument is then ignored.
            return CacheSettings(
                theme = if (kept(0)) source.theme else theme!!,
                language = if (kept(1)) source.language else language!!,
                accentPreset = if (kept(2)) source.accentPreset else accentPreset!!,
                playbackBarLyricsMode = if (kept(3)) source.playbackBarLyricsMode else playbackBarLyricsMode!!,
                keepScreenAwakeOnLyrics = if (kept(4)) source.keepScreenAwakeOnLyrics else keepScreenAwakeOnLyrics,
                notificationLyricsEnabled = if (kept(5)) source.notificationLyricsEnabled else notificationLyricsEnabled,
                notificationLyricsOffset = if (kept(6)) source.notificationLyricsOffset else notificationLyricsOffset,
                autoPlayOnStartup = if (kept(7)) source.autoPlayOnStartup else autoPlayOnStartup,
                mixWithOthers = if (kept(8)) source.mixWithOthers else mixWithOthers,
                musicRoamingEnabled = if (kept(9)) source.musicRoamingEnabled else musicRoamingEnabled,
                replayGainEnabled = if (kept(10)) source.replayGainEnabled else replayGainEnabled,
                replayGainPreferAlbum = if (kept(11)) source.replayGainPreferAlbum else replayGainPreferAlbum,
                replayGainPreamp = if (kept(12)) source.replayGainPreamp else replayGainPreamp,
                volumeNormalization = if (kept(13)) source.volumeNormalization else volumeNormalization,
                volumeFadeInOut = if (kept(14)) source.volumeFadeInOut else volumeFadeInOut,
                sleepTimerStopAfterCurrentTrack =
                    if (kept(15)) source.sleepTimerStopAfterCurrentTrack else sleepTimerStopAfterCurrentTrack,
                useMobileData = if (kept(16)) source.useMobileData else useMobileData,
                mobileOnlineAudioQuality = if (kept(17)) source.mobileOnlineAudioQuality else mobileOnlineAudioQuality!!,
                wifiOnlineAudioQuality = if (kept(18)) source.wifiOnlineAudioQuality else wifiOnlineAudioQuality!!,
                onlineTranscodeFormat = if (kept(19)) source.onlineTranscodeFormat else onlineTranscodeFormat!!,
                backgroundDownloadPolicy =
                    if (kept(20)) source.backgroundDownloadPolicy else backgroundDownloadPolicy!!,
                proxyEnabled = if (kept(21)) source.proxyEnabled else proxyEnabled,
                proxyAddress = if (kept(22)) source.proxyAddress else proxyAddress!!,
                streamCacheEnabled = if (kept(23)) source.streamCacheEnabled else streamCacheEnabled,
                cacheMaxBytes = if (kept(24)) source.cacheMaxBytes else cacheMaxBytes,
                autoCleanupEnabled = if (kept(25)) source.autoCleanupEnabled else autoCleanupEnabled,
                networkTimeout = if (kept(26)) source.networkTimeout else networkTimeout,
                longAudioSkipForwardSecs = if (kept(27)) source.longAudioSkipForwardSecs else longAudioSkipForwardSecs,
                longAudioSkipBackwardSecs =
                    if (kept(28)) source.longAudioSkipBackwardSecs else longAudioSkipBackwardSecs,
                privacyPolicyAccepted = if (kept(29)) source.privacyPolicyAccepted else privacyPolicyAccepted,
                discoverAsHomePage = if (kept(30)) source.discoverAsHomePage else discoverAsHomePage,
            )
        }

        /**
         * Reads the settings from a config map. A missing key, or a value of another type, keeps
         * the field's default.
         */
        @JvmStatic
        fun fromConfig(config: Map<String, ConfigValue?>?): CacheSettings {
            // A null config becomes an empty map, so every lookup misses. A key that is present
            // with a null value misses the same way, because the as? casts and when checks below
            // fail on null.
            val values = config.orEmpty()
            // Fallbacks come from the DEFAULT instance rather than from literals, so changing a
            // constructor default also changes what a missing or mistyped key yields here. For
            // example, a missing cache.max_bytes gives 2L shl 30 = 2147483648 bytes.
            val d = DEFAULT
            // Only a ConfigValue.String yields text; any other variant gives null. That null goes
            // to the SettingsConverters parsers as it is.
            fun string(key: String) = (values[key] as? ConfigValue.String)?.v1
            // A value of another type falls back silently rather than failing: an I32 stored under
            // ui.keep_screen_awake_on_lyrics gives false.
            fun bool(key: String, default: Boolean) = (values[key] as? ConfigValue.Bool)?.v1 ?: default
            // Takes only I32. An I64 under runtime.network_timeout is not narrowed, so the timeout
            // stays 30.
            fun int(key: String, default: Int) = (values[key] as? ConfigValue.I32)?.v1 ?: default
            // The one widening reader: cache.max_bytes may arrive as I64 or as I32, and I32
            // 1073741824 becomes 1073741824L. Any other variant keeps the default.
            fun long(key: String, default: Long) = when (val v = values[key]) {
                is ConfigValue.I64 -> v.v1
                is ConfigValue.I32 -> v.v1.toLong()
                else -> default
            }
            // Takes only F64 and does not widen integers: an I32 3 under
            // playback.replaygain_preamp leaves the preamp at 0.0.
            fun double(key: String, default: Double) = (values[key] as? ConfigValue.F64)?.v1 ?: default
            // Named arguments make this call independent of field order, unlike copy$default. The
            // six fields parsed directly by SettingsConverters get whatever those parsers return
            // for a missing string. The two audio qualities call parseAudioQuality only when a
            // string is present and otherwise take DEFAULT's value; proxyAddress does the same.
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
