package unnamed

/**
 * The player state PlaybackService shows in its media session and notification: the engine's
 * [snapshot] (status, position) of track [currentTrackId], its metadata ([nowPlaying]), the
 * queue ([queue], current item at [queueIndex]) and its modes.
 */
data class PlaybackState(
    val snapshot: PlaybackSnapshot,
    val currentTrackId: String?,
    val nowPlaying: MediaTrack?,
    val queue: List<MediaItem>,
    val queueIndex: Int?,
    val repeatMode: RepeatMode2,
    val shuffle: Boolean,
)

/** ResumePlaybackAction's name of the queue the state shows. */
val PlaybackState.queueItems: List<MediaItem> get() = queue

/** ResumePlaybackAction's call with the core's unsigned index: plays the queue's item at [index]. */
suspend fun PlaybackController2.skipToIndex(index: UInt): Result<Unit> = skipToIndex(index.toInt())
