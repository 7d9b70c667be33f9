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
