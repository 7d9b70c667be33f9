package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.ActiveContext
import cn.lormetro.android.core.ffi.ConfigBatchUpdateItem
import cn.lormetro.android.core.ffi.ConfigBatchUpdateRequest
import cn.lormetro.android.core.ffi.ConfigValue
import cn.lormetro.android.core.ffi.CustomApiConfigSnapshot
import cn.lormetro.android.core.ffi.DailyRecommendationScopeInfo
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.MusicDailyRecommendationKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The settings screens' view model (personalisation, playback and ReplayGain, online quality,
 * storage and cache). Its state is the stored settings ([CacheSettingsState.settings], swapped in
 * by ContinuationTask#21 whenever the core config changes) plus the message of the last failed
 * save ([CacheSettingsState.statusText]).
 *
 * Each setter does what the first commit's setter bodies do (DispatchLambda #13-#20,
 * ActionHandler2 #11/#12/#18-#27): nothing happens when the value is already stored; the member-
 * only settings (accent preset, notification lyrics, music roaming, ReplayGain) are ignored
 * unless the membership snapshot says the user has a membership ([entitlements]); otherwise the
 * state shows the new value at once, the whole settings are saved through [settingsService] (the
 * core config), and a failed save puts the previous value back with the error text.
 */
class SettingsViewModel(
    @JvmField val settingsService: SettingsService,
    @JvmField val entitlements: MembershipStateHolder,
    private val runner: ResultDispatcher,
) : ViewModel() {

    @JvmField
    val uiState: MutableStateFlow<CacheSettingsState> =
        MutableStateFlow(CacheSettingsState(settingsService.current()))

    val uiFlow: StateFlow<CacheSettingsState> = uiState.asStateFlow()

    init {
        settingsService.settings
            .onEach(ContinuationTask(21, null, uiState).asCollector())
            .launchIn(viewModelScope)
        loadDailyRecommendationKind()
    }

    /**
     * The custom lyrics/cover API page's state: the core's custom_api.* settings
     * ([CustomApiConfigSnapshot]), loading until the core answered.
     */
    @JvmField
    val customApiState: MutableStateFlow<SettingsUiState> = MutableStateFlow(SettingsUiState())

    /** Reads the custom API settings from the core (CustomApiProvider.getConfigSnapshot). */
    fun loadCustomApi() {
        customApiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val result = runner.runWithDispatcher { core -> core.customApi().getConfigSnapshot() as CustomApiConfigSnapshot }
            customApiState.update { state ->
                result.fold({ SettingsUiState.of(it) }, { state.copy(loading = false, statusText = it.message) })
            }
        }
    }

    fun setLyricUrl(url: String) =
        changeCustomApi("custom_api.lyric_url", url, { it.lyricUrl }, { s, v -> s.copy(lyricUrl = v) }) { ConfigValue.String(it) }

    fun setLyricConfirmUrl(url: String) =
        changeCustomApi("custom_api.lyric_confirm_url", url, { it.lyricConfirmUrl }, { s, v -> s.copy(lyricConfirmUrl = v) }) { ConfigValue.String(it) }

    fun setCoverUrl(url: String) =
        changeCustomApi("custom_api.cover_url", url, { it.coverUrl }, { s, v -> s.copy(coverUrl = v) }) { ConfigValue.String(it) }

    fun setAuthHeader(header: String) =
        changeCustomApi("custom_api.auth_header", header, { it.authHeader }, { s, v -> s.copy(authHeader = v) }) { ConfigValue.String(it) }

    fun setPreferServerApi(prefer: Boolean) =
        changeCustomApi("custom_api.prefer_server_api", prefer, { it.preferServerApi }, { s, v -> s.copy(preferServerApi = v) }) { ConfigValue.Bool(it) }

    fun setCoverAlbumEnabled(enabled: Boolean) =
        changeCustomApi("custom_api.cover_album_enabled", enabled, { it.coverAlbumEnabled }, { s, v -> s.copy(coverAlbumEnabled = v) }) { ConfigValue.Bool(it) }

    fun setCoverArtistEnabled(enabled: Boolean) =
        changeCustomApi("custom_api.cover_artist_enabled", enabled, { it.coverArtistEnabled }, { s, v -> s.copy(coverArtistEnabled = v) }) { ConfigValue.Bool(it) }

    /**
     * The custom API setters' body, as [change] does for the app settings: skip an unchanged value,
     * show the new one, store its custom_api.* key in the core config, and put the previous value
     * back with the error text when the core refuses.
     */
    private fun <T> changeCustomApi(
        key: String,
        value: T,
        read: (SettingsUiState) -> T,
        write: (SettingsUiState, T) -> SettingsUiState,
        toConfig: (T) -> ConfigValue,
    ) {
        val previous = read(customApiState.value)
        if (previous == value) return
        customApiState.update { write(it, value) }
        viewModelScope.launch {
            runner.runWithDispatcher { core ->
                core.config().batchUpdate(ConfigBatchUpdateRequest(listOf(ConfigBatchUpdateItem(key, toConfig(value)))))
            }.onFailure { error ->
                customApiState.update { write(it, previous).copy(statusText = error.message) }
            }
        }
    }

    /** Reads the daily recommendation kind the core keeps for the active music library. */
    private fun loadDailyRecommendationKind() {
        uiState.update { it.copy(dailyRecommendation = it.dailyRecommendation.copy(loading = true)) }
        viewModelScope.launch {
            val kind = runner.runWithDispatcher { core ->
                core.servers().getEffectiveMusicDailyRecommendationKind(dailyRecommendationScope(core))
                    as MusicDailyRecommendationKind
            }.getOrNull()
            uiState.update {
                it.copy(dailyRecommendation = it.dailyRecommendation.copy(kind = kind ?: it.dailyRecommendation.kind, loading = false))
            }
        }
    }

    /**
     * Saves the daily recommendation kind of the active music library in the core (a server-side
     * preference, not a config key). A failure keeps the previous kind and shows the error.
     */
    fun setMusicDailyRecommendationKind(kind: MusicDailyRecommendationKind) {
        val current = uiState.value.dailyRecommendation
        if (current.kind == kind || current.updating) return
        uiState.update { it.copy(dailyRecommendation = it.dailyRecommendation.copy(updating = true)) }
        viewModelScope.launch {
            val result = runner.runWithDispatcher { core ->
                core.servers().setMusicDailyRecommendationKind(dailyRecommendationScope(core), kind)
            }
            uiState.update {
                it.copy(
                    dailyRecommendation = it.dailyRecommendation.copy(
                        kind = if (result.isSuccess) kind else it.dailyRecommendation.kind,
                        updating = false,
                    ),
                    statusText = result.exceptionOrNull()?.let(ErrorMessages::message) ?: it.statusText,
                )
            }
        }
    }

    /** The active server's active library as the core's recommendation scope. */
    private suspend fun dailyRecommendationScope(core: Lormetro): DailyRecommendationScopeInfo {
        val context = core.activeContext() as ActiveContext
        return core.servers().resolveDailyRecommendationScope(context.serverId, context.libraryId)
            as DailyRecommendationScopeInfo
    }

    fun setTheme(theme: UiTheme) =
        change(theme, { it.theme }, { s, v -> s.copy(theme = v) })

    fun setLanguage(language: UiLanguage) =
        change(language, { it.language }, { s, v -> s.copy(language = v) })

    fun setAccentPreset(preset: AccentPreset) =
        change(preset, { it.accentPreset }, { s, v -> s.copy(accentPreset = v) }, memberOnly = true)

    fun setPlaybackBarLyricsMode(mode: LyricsMode) =
        change(mode, { it.playbackBarLyricsMode }, { s, v -> s.copy(playbackBarLyricsMode = v) })

    fun setKeepScreenAwakeOnLyricsEnabled(enabled: Boolean) =
        change(enabled, { it.keepScreenAwakeOnLyrics }, { s, v -> s.copy(keepScreenAwakeOnLyrics = v) })

    fun setNotificationLyricsEnabled(enabled: Boolean) =
        change(enabled, { it.notificationLyricsEnabled }, { s, v -> s.copy(notificationLyricsEnabled = v) }, memberOnly = true)

    fun setNotificationLyricsOffset(offset: Double) =
        change(offset, { it.notificationLyricsOffset }, { s, v -> s.copy(notificationLyricsOffset = v) }, memberOnly = true)

    fun setDiscoverAsHomePage(enabled: Boolean) =
        change(enabled, { it.discoverAsHomePage }, { s, v -> s.copy(discoverAsHomePage = v) })

    fun setAutoPlayOnStartup(enabled: Boolean) =
        change(enabled, { it.autoPlayOnStartup }, { s, v -> s.copy(autoPlayOnStartup = v) })

    fun setMixWithOthers(enabled: Boolean) =
        change(enabled, { it.mixWithOthers }, { s, v -> s.copy(mixWithOthers = v) })

    /** Member-only (DispatchLambda#14 checks the entitlement first). */
    fun setMusicRoamingEnabled(enabled: Boolean) =
        change(enabled, { it.musicRoamingEnabled }, { s, v -> s.copy(musicRoamingEnabled = v) }, memberOnly = true)

    fun setVolumeFadeInOut(enabled: Boolean) =
        change(enabled, { it.volumeFadeInOut }, { s, v -> s.copy(volumeFadeInOut = v) })

    fun setReplayGainEnabled(enabled: Boolean) =
        change(enabled, { it.replayGainEnabled }, { s, v -> s.copy(replayGainEnabled = v) }, memberOnly = true)

    fun setReplayGainPreferAlbum(preferAlbum: Boolean) =
        change(preferAlbum, { it.replayGainPreferAlbum }, { s, v -> s.copy(replayGainPreferAlbum = v) }, memberOnly = true)

    /** The pre-amplification is kept within -15..15 dB before it is compared and stored. */
    fun setReplayGainPreamp(preamp: Double) =
        change(preamp.coerceIn(-15.0, 15.0), { it.replayGainPreamp }, { s, v -> s.copy(replayGainPreamp = v) }, memberOnly = true)

    fun setWifiOnlineAudioQuality(quality: AudioQuality) =
        change(quality, { it.wifiOnlineAudioQuality }, { s, v -> s.copy(wifiOnlineAudioQuality = v) })

    fun setMobileOnlineAudioQuality(quality: AudioQuality) =
        change(quality, { it.mobileOnlineAudioQuality }, { s, v -> s.copy(mobileOnlineAudioQuality = v) })

    fun setOnlineTranscodeFormat(format: OnlineTranscodeFormat) =
        change(format, { it.onlineTranscodeFormat }, { s, v -> s.copy(onlineTranscodeFormat = v) })

    fun setStreamCacheEnabled(enabled: Boolean) =
        change(enabled, { it.streamCacheEnabled }, { s, v -> s.copy(streamCacheEnabled = v) },
            failureText = "\u6d41\u5a92\u4f53\u7f13\u5b58\u8bbe\u7f6e\u4fdd\u5b58\u5931\u8d25")

    fun setAutoCleanupEnabled(enabled: Boolean) =
        change(enabled, { it.autoCleanupEnabled }, { s, v -> s.copy(autoCleanupEnabled = v) })

    /** The requested size is rounded to the nearest offered step (StorageSizes) first. */
    fun setCacheMaxBytes(requested: Long) =
        change(StorageSizes.nearestGigabyteSteps(requested), { it.cacheMaxBytes }, { s, v -> s.copy(cacheMaxBytes = v) },
            failureText = "\u7f13\u5b58\u9650\u989d\u4fdd\u5b58\u5931\u8d25")

    /**
     * The common setter body: skip an unchanged value (and a member-only one without membership),
     * show the new value, save, and on failure put the previous value back with the error text.
     */
    private fun <T> change(
        value: T,
        read: (CacheSettings) -> T,
        write: (CacheSettings, T) -> CacheSettings,
        memberOnly: Boolean = false,
        failureText: String? = null,
    ) {
        if (memberOnly && !entitlements.isEntitled()) return
        val previous = read(uiState.value.settings)
        if (previous == value) return
        val updated = write(uiState.value.settings, value)
        uiState.update { it.copy(settings = updated) }
        viewModelScope.launch {
            settingsService.saveSettings(updated).onFailure { error ->
                uiState.update {
                    it.copy(settings = write(it.settings, previous), statusText = error.message ?: failureText)
                }
            }
        }
    }
}
