package unnamed

/**
 * A resolved host playback window as an engine installs it: its entries and the current one, and
 * the item the host had current before it, else the core's current one (what a new engine reports
 * switching from).
 */
data class PlaybackRequest(
    val items: List<PlaybackWindow>,
    val currentIndex: Int,
    val previousQueueItemId: String? = null,
)
