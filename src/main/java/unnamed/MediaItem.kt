package unnamed

import cn.lormetro.android.core.ffi.PlaybackTransportKind

/**
 * An item of the play queue as the app shows and plays it: the track on its server, its place in
 * the queue, whether it is an internet radio station, how it is played, and what to display.
 */
data class MediaItem @JvmOverloads constructor(
    val trackId: String,
    val serverId: String,
    val index: Int,
    val isRadio: Boolean = false,
    val transportKind: PlaybackTransportKind,
    val metadata: QueueTrackMetadata2? = null,
    /**
     * Whether the player keeps the item's details out of sight (PlaybackUiState then shows no
     * title for it). The core's queue items are all shown.
     */
    val hidden: Boolean = false,
) {
    /** The name the queue shows for the item: its title, else its track id. */
    @JvmField
    val name: String = metadata?.title?.takeIf { it.isNotBlank() } ?: trackId

    /** The track id, under the name the queue lists use. */
    val id: String
        get() = trackId
}
