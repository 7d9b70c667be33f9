package unnamed

/**
 * The playback settings the host player applies, read from [settingsService] at each call.
 * [enabled] is the volume fade on play, pause and track changes (`playback.volume_fade_in_out`).
 */
class SettingsHolder(val settingsService: SettingsService) {
    fun value(): PlaybackAudioSettings {
        val settings = settingsService.getSettings()
        return PlaybackAudioSettings(
            enabled = settings.volumeFadeInOut,
            replayGainEnabled = settings.replayGainEnabled,
            replayGainMode = if (settings.replayGainPreferAlbum) ReplayGainMode.ALBUM else ReplayGainMode.TRACK,
            replayGainPreamp = settings.replayGainPreamp,
        )
    }
}

data class PlaybackAudioSettings(
    val enabled: Boolean,
    val replayGainEnabled: Boolean,
    val replayGainMode: ReplayGainMode,
    val replayGainPreamp: Double,
)
