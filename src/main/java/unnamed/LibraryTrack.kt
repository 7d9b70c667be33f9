package unnamed

/** An artist of a track that can be opened (TrackLoader drops references with a blank id). */
data class ArtistLink(val id: String, val name: String)

/**
 * One track of the library with all its details, as TrackLoader.loadTrack builds it from the core's
 * TrackInfo (same fields, same order; the unsigned core fields as their values); the track-detail
 * screen (route track_detail/{trackId}) shows it.
 */
data class LibraryTrack(
    val id: String,
    val name: String,
    val artistId: String,
    val artistName: String,
    val artists: List<ArtistLink>,
    val albumArtists: List<ArtistLink>,
    val artistsDisplay: String,
    val albumId: String,
    val albumName: String,
    val albumArtistName: String?,
    val trackNumber: Int?,
    val discNumber: Int?,
    val durationSecs: Int,
    val thumbnailUrl: String?,
    val starred: Boolean,
    val rating: UByte?,
    val isMissing: Boolean,
    val fileFormat: String?,
    val bitrate: UInt?,
    val lyrics: String?,
    val year: Int?,
    val genres: List<String>,
    val playCount: UInt?,
    val lastPlayedAt: String?,
    val createdAt: String?,
    val path: String?,
    val fileSizeBytes: ULong?,
    val albumGain: Double?,
    val albumPeak: Double?,
    val trackGain: Double?,
    val trackPeak: Double?,
)
