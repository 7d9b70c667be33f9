/*
 * Gives Kotlin code a named-argument copy of the Java PlaybackUiState and a queue view of it as
 * tracks. The copy's defaults are the receiver's own fields, so a caller names only the fields it
 * changes. Copy passes all eighteen values to the constructor by position, in its own parameter
 * order, so that order must match the constructor's. The queue getter turns each queue item into a
 * MediaTrack built from the item's id and display metadata alone, and builds a new list on each
 * read.
 */
package unnamed

// Kotlin access to the Java PlaybackUiState: a copy with named fields, as a data class has, and
// the queue as tracks.

@Suppress("UNCHECKED_CAST")
fun PlaybackUiState.copy(
    currentTrack: MediaTrack? = this.currentTrack,
    currentSongId: String? = this.currentSongId,
    queueItems: List<MediaItem> = this.queueItems as List<MediaItem>,
    currentQueueIndex: Int? = this.currentQueueIndex,
    repeatMode: RepeatMode2 = this.repeatMode,
    shuffleEnabled: Boolean = this.shuffleEnabled,
    playbackMode: PlaybackMode2 = this.playbackMode,
    loopPlaybackEnabled: Boolean = this.loopPlaybackEnabled,
    lyricsDisplayState: TrackStatus = this.lyricsDisplayState,
    isLyricsUserScrolling: Boolean = this.isLyricsUserScrolling,
    sleepTimerActive: Boolean = this.sleepTimerActive,
    sleepTimerRemainingSeconds: Long = this.sleepTimerRemainingSeconds,
    sleepTimerPresetMinutes: Int = this.sleepTimerPresetMinutes,
    sleepTimerExpiryBehavior: SleepTimerExpiry = this.sleepTimerExpiryBehavior,
    sleepTimerPhase: SleepTimerPhase2 = this.sleepTimerPhase,
    sleepTimerStopAfterCurrentTrackDefault: Boolean = this.sleepTimerStopAfterCurrentTrackDefault,
    sleepTimerSupportsAfterCurrentTrack: Boolean = this.sleepTimerSupportsAfterCurrentTrack,
    preparationTask: PendingTrack? = this.preparationTask,
): PlaybackUiState =
    PlaybackUiState(
        currentTrack, currentSongId, queueItems, currentQueueIndex, repeatMode, shuffleEnabled, playbackMode,
        loopPlaybackEnabled, lyricsDisplayState, isLyricsUserScrolling, sleepTimerActive, sleepTimerRemainingSeconds,
        sleepTimerPresetMinutes, sleepTimerExpiryBehavior, sleepTimerPhase, sleepTimerStopAfterCurrentTrackDefault,
        sleepTimerSupportsAfterCurrentTrack, preparationTask,
    )

/** The queue's items as tracks, with what their display metadata tells. */
val PlaybackUiState.queue: List<MediaTrack>
    get() = queueItems.map { item ->
        item as MediaItem
        // Each queue item is cast to MediaItem first, so any other element throws. With null
        // metadata, the title falls back to the track id, the text fields to empty, the duration
        // to 0, the cover to null and the favourite flag to false.
        val metadata = item.metadata
        // Duration drops the leftover milliseconds: 185999 ms gives 185 seconds.
        MediaTrack(
            id = item.trackId,
            title = metadata?.title ?: item.trackId,
            artist = metadata?.artist.orEmpty(),
            artistsDisplay = metadata?.artistsDisplay.orEmpty(),
            album = metadata?.album.orEmpty(),
            durationSecs = ((metadata?.durationMs ?: 0L) / 1000L).toInt(),
            coverArtUrl = metadata?.artworkUri,
            isFavorite = metadata?.isFavorite ?: false,
        )
    }
