package unnamed

import cn.lormetro.android.core.ffi.ActiveContext
import cn.lormetro.android.core.ffi.Lormetro

// What PlaybackQueueViewModel calls on the app's services under its own names.

/** Puts [message] on the app's message bus (EventLogger.logEvent). */
suspend fun EventLogger.emit(message: BusMessage) = logEvent(message)

/** The text of this failure for the user (ErrorMessages.userMessage). */
fun Throwable.toUserMessage(): String = ErrorMessages.userMessage(this)

/** Saves [positionSecs] as the position of the queue's current item (restored on restart). */
suspend fun Lormetro.updateMediaNotificationPosition(positionSecs: Double) {
    PositionUpdate().updatePosition(this, positionSecs)
}

/**
 * What the playback bar shows beside the track, by the "ui.playback_bar_lyrics_mode" setting:
 * OFF until the settings are known, then the lyrics line, the title, or either (AUTO).
 */
enum class UiState2 {
    OFF,
    LYRICS,
    TITLE,
    AUTO,
}

/** The playback bar's mode from the settings (PlaybackQueueViewModel.connectState). */
val CacheSettings.connectMode: UiState2
    get() = when (playbackBarLyricsMode) {
        LyricsMode.LYRICS -> UiState2.LYRICS
        LyricsMode.TITLE -> UiState2.TITLE
        LyricsMode.AUTO -> UiState2.AUTO
    }

/** The home screen's overview (PlaybackGate.fetchHomeOverview): the active server and library. */
data class HomeOverview(val overview: ActiveContext?)
