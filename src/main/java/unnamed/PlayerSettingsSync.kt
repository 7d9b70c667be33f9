/*
 * Pushes the whole settings object to the native core's config service in one batch after
 * normalizing its proxy address. It then brings the stream cache, the settings store and the
 * shared proxy holder in line with the new settings. The store's previous settings are read before
 * anything is written, because the cache step compares the old and new limits. The steps run in
 * order: batch write, cache action, store update, proxy update. If a call throws, the later steps
 * are skipped and the store keeps the old settings.
 */
package unnamed

import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.Lormetro
// The settings store this sync writes to is the settings repository (ConfigStateStore.kt is
// the player state store, another class).
import unnamed.ConfigRepository as ConfigStateStore

/**
 * Binds one settings snapshot to the store it is applied to; calling the instance applies that
 * snapshot through a given core client.
 */
class PlayerSettingsSync(
    private val settings: CacheSettings,
    private val store: ConfigStateStore
) {
    suspend operator fun invoke(client: Lormetro) {
        val mutableState = store.settingsState
        // Parsed from the incoming address and flag. Only its normalized address is used here, and
        // it replaces the raw address in the copy that is sent and stored.
        val parseProxyConfig = ProxyUtils.parseProxyConfig(
            settings.proxyAddress,
            settings.proxyEnabled
        )
        // Snapshot of the settings before this apply, read before the store is overwritten near
        // the end.
        val state = mutableState.value
        // Persist the normalized proxy address
        val newSettings = settings.copy(
            proxyAddress = parseProxyConfig.normalizedAddress
        )
        val configService = client.config()
        // Each entry pairs a dotted key with a typed value. Enum-like settings send their string
        // value, flags send Bool, the lyrics offset and preamp send F64, the cache limit sends I64
        // and the skip lengths send I32. Every key is sent on every call, whether it changed or
        // not.
        val batchItems = arrayOf(
            ConfigBatchUpdateItem(
                "ui.theme",
                ConfigValue.String(newSettings.theme.value)
            ),
            ConfigBatchUpdateItem(
                "ui.language",
                ConfigValue.String(newSettings.language.value)
            ),
            ConfigBatchUpdateItem(
                "ui.accent_preset",
                ConfigValue.String(newSettings.accentPreset.value)
            ),
            ConfigBatchUpdateItem(
                "ui.playback_bar_lyrics_mode",
                ConfigValue.String(newSettings.playbackBarLyricsMode.value)
            ),
            ConfigBatchUpdateItem(
                "ui.keep_screen_awake_on_lyrics",
                ConfigValue.Bool(newSettings.keepScreenAwakeOnLyrics)
            ),
            ConfigBatchUpdateItem(
                "ui.notification_lyrics_enabled",
                ConfigValue.Bool(newSettings.notificationLyricsEnabled)
            ),
            ConfigBatchUpdateItem(
                "ui.notification_lyrics_offset",
                ConfigValue.F64(newSettings.notificationLyricsOffset)
            ),
            ConfigBatchUpdateItem(
                "playback.auto_play_on_startup",
                ConfigValue.Bool(newSettings.autoPlayOnStartup)
            ),
            ConfigBatchUpdateItem(
                "playback.mix_with_others",
                ConfigValue.Bool(newSettings.mixWithOthers)
            ),
            ConfigBatchUpdateItem(
                "playback.music_roaming_enabled",
                ConfigValue.Bool(newSettings.musicRoamingEnabled)
            ),
            ConfigBatchUpdateItem(
                "playback.replaygain_enabled",
                ConfigValue.Bool(newSettings.replayGainEnabled)
            ),
            ConfigBatchUpdateItem(
                "playback.replaygain_prefer_album",
                ConfigValue.Bool(newSettings.replayGainPreferAlbum)
            ),
            ConfigBatchUpdateItem(
                "playback.replaygain_preamp",
                ConfigValue.F64(newSettings.replayGainPreamp)
            ),
            ConfigBatchUpdateItem(
                "playback.volume_normalization",
                ConfigValue.Bool(newSettings.volumeNormalization)
            ),
            ConfigBatchUpdateItem(
                "playback.volume_fade_in_out",
                ConfigValue.Bool(newSettings.volumeFadeInOut)
            ),
            ConfigBatchUpdateItem(
                "playback.sleep_timer_stop_after_current_track",
                ConfigValue.Bool(newSettings.sleepTimerStopAfterCurrentTrack)
            ),
            ConfigBatchUpdateItem(
                "network.use_mobile_data",
                ConfigValue.Bool(newSettings.useMobileData)
            ),
            ConfigBatchUpdateItem(
                "network.mobile_online_audio_quality",
                ConfigValue.String(newSettings.mobileOnlineAudioQuality.value)
            ),
            ConfigBatchUpdateItem(
                "network.wifi_online_audio_quality",
                ConfigValue.String(newSettings.wifiOnlineAudioQuality.value)
            ),
            ConfigBatchUpdateItem(
                "network.online_transcode_format",
                ConfigValue.String(newSettings.onlineTranscodeFormat.value)
            ),
            ConfigBatchUpdateItem(
                "network.background_download_policy",
                ConfigValue.String(newSettings.backgroundDownloadPolicy.value)
            ),
            ConfigBatchUpdateItem(
                "network.proxy_enabled",
                ConfigValue.Bool(newSettings.proxyEnabled)
            ),
            ConfigBatchUpdateItem(
                "network.proxy_address",
                ConfigValue.String(newSettings.proxyAddress)
            ),
            ConfigBatchUpdateItem(
                "cache.stream_enabled",
                ConfigValue.Bool(newSettings.streamCacheEnabled)
            ),
            ConfigBatchUpdateItem(
                "cache.max_bytes",
                ConfigValue.I64(newSettings.cacheMaxBytes)
            ),
            ConfigBatchUpdateItem(
                "long_audio.skip_forward_secs",
                ConfigValue.I32(newSettings.longAudioSkipForwardSecs)
            ),
            ConfigBatchUpdateItem(
                "long_audio.skip_backward_secs",
                ConfigValue.I32(newSettings.longAudioSkipBackwardSecs)
            ),
            ConfigBatchUpdateItem(
                "ui.privacy_policy_accepted",
                ConfigValue.Bool(newSettings.privacyPolicyAccepted)
            ),
            ConfigBatchUpdateItem(
                "ui.discover_as_home_page",
                ConfigValue.Bool(newSettings.discoverAsHomePage)
            )
        )
        // All items go in one request, spread from the array into a list.
        configService.batchUpdate(
            ConfigBatchUpdateRequest(
                listOf(*batchItems)
            )
        )
        // Drop cached stream audio when caching is off, re-apply the quota when the limit changed
        if (!newSettings.streamCacheEnabled) {
            // Turning caching off clears stored stream audio whatever the old or new limit is.
            client.cache().clearStreamAudio()
        } else if (state.cacheMaxBytes != newSettings.cacheMaxBytes || !state.streamCacheEnabled) {
            client.cache().enforceStreamAudioQuota()
        }
        // The store takes the normalized settings only after the core and cache calls have
        // returned.
        mutableState.value = newSettings
        val proxyHolder = store.proxyHolder
        // Parsed again from the normalized address, so the holder gets the URL derived from the
        // stored form.
        val proxyConfig = ProxyUtils.parseProxyConfig(
            newSettings.proxyAddress,
            newSettings.proxyEnabled
        )
        val proxyUrl = proxyConfig.proxyUrl
        // The holder's flag is true only when the proxy is enabled and a URL was derived. An
        // enabled proxy whose address yields no URL is stored as off.
        proxyHolder.proxyConfig.set(
            LyricsState(
                proxyUrl,
                proxyConfig.enabled && proxyUrl != null
            )
        )
    }
}
