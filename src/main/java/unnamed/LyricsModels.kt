package unnamed

/** A line of lyrics: its start (synced lyrics only), its text and translation, its place. */
data class LyricsLine(
    val startMs: Long?,
    val text: String,
    val translation: String?,
    val index: Int,
)

/** The lyrics of a track (LyricsRepository maps the core's ParsedLyrics to them). */
data class LyricsResult(
    val lines: List<LyricsLine>,
    val isSynced: Boolean,
    val offsetMs: Long,
    val sourceId: String,
) {
    /**
     * The index of the line sung at [positionMs] of the track: the last line that started at or
     * before it, the lyrics' offset applied (a positive offset shows lines earlier). Null for
     * unsynced lyrics or before the first line.
     */
    fun activeLineAt(positionMs: Long): Int? {
        if (!isSynced) return null
        val at = positionMs + offsetMs
        var found: Int? = null
        for ((i, line) in lines.withIndex()) {
            val start = line.startMs ?: continue
            if (start <= at) found = i else break
        }
        return found
    }
}

/**
 * The lyrics of the current track as the player shows them: while they load, the lyrics (none if
 * the track has none), or the error, and the line the position has reached.
 */
data class TrackStatus(
    val trackId: String? = null,
    val lyrics: LyricsResult? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val activeLineIndex: Int? = null,
)
