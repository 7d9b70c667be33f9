package unnamed

/** A resolved host playback window as an engine installs it: its entries and the current one. */
data class PlaybackRequest(
    val items: List<PlaybackWindow>,
    val currentIndex: Int,
)
