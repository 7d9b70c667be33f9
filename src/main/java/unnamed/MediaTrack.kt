package unnamed

/** An artist of a track or album, by its id on the server. */
data class ArtistRefInfo(
    @JvmField val id: String,
    @JvmField val name: String,
)

/**
 * A track of the library as the app lists and plays it (MediaMapper.toMediaTrack maps the core's
 * TrackInfo to it, in TrackInfo's order). Durations are in seconds; the ReplayGain values are in
 * dB and linear peaks. The fields are plain Java fields, as the Java screens and the queue state
 * read them (rating and bitrate, unsigned as the core gives them, have getters).
 */
data class MediaTrack(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val artistId: String = "",
    @JvmField val artist: String = "",
    @JvmField val artists: List<ArtistRefInfo> = emptyList(),
    @JvmField val albumArtists: List<ArtistRefInfo> = emptyList(),
    @JvmField val artistsDisplay: String = "",
    @JvmField val albumId: String = "",
    @JvmField val album: String = "",
    @JvmField val trackNumber: Int? = null,
    @JvmField val discNumber: Int? = null,
    @JvmField val durationSecs: Int = 0,
    @JvmField val coverArtUrl: String? = null,
    @JvmField val isFavorite: Boolean = false,
    val rating: UByte? = null,
    @JvmField val isMissing: Boolean = false,
    @JvmField val fileFormat: String? = null,
    val bitrate: UInt? = null,
    @JvmField val albumGain: Double? = null,
    @JvmField val albumPeak: Double? = null,
    @JvmField val trackGain: Double? = null,
    @JvmField val trackPeak: Double? = null,
) {
    /** The title, under the name the track lists read. */
    val name: String
        get() = title

    /** The album's name (PlaybackUiState reads it under this name). */
    @JvmField
    val albumName: String = album

    /** The album as the player shows it: its name. */
    @JvmField
    val albumDisplayName: String = album

    /** The line under the title: the artists as the server displays them, else the artist. */
    @JvmField
    val subtitle: String = artistsDisplay.ifBlank { artist }

    /** The core's track info carries no explicit-content mark, so no track is marked explicit. */
    @JvmField
    val explicit: Boolean = false

    // The fields the track row (TrackRowKt) reads, under its names.

    @JvmField
    val favorite: Boolean = isFavorite

    /** The core marks a track missing when its file is gone; the row draws it in its highlight colours. */
    @JvmField
    val highlighted: Boolean = isMissing

    /** The album's artists by name (the row's fallback when the track has no artist). */
    @JvmField
    val albumArtist: String = albumArtists.joinToString(", ") { it.name }

    /** The cover art the row shows (its URL). */
    @JvmField
    val artwork: String? = coverArtUrl

    @JvmField
    val format: String? = fileFormat

    @JvmField
    val durationSeconds: Int = durationSecs

    /** [bitrate] (kbps, unsigned) as a Java value. */
    @JvmField
    val bitrateKbps: Long? = bitrate?.toLong()

    /** [rating] (0 to 255, unsigned; 0 is unrated) as a Java value. */
    @JvmField
    val ratingValue: Int? = rating?.toInt()

    companion object {
        /** The same track, starred or not. */
        @JvmStatic
        fun withFavorite(track: MediaTrack, favorite: Boolean): MediaTrack = track.copy(isFavorite = favorite)
    }
}
