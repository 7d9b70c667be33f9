/*
 * Mutable track metadata record: title, nullable artist and album fields, an artist list,
 * millisecond duration, favorite and roaming flags, and nullable album and track gain and peak.
 */
package cn.lormetro.android.core.ffi

data class QueueTrackMetadata(
    var title: String,
    var artistId: String?,
    var artist: String?,
    var artists: List<ArtistRef>,
    var albumId: String?,
    var album: String?,
    var artworkUri: String?,
    var durationMs: Long?,
    var libraryId: String?,
    var isFavorite: Boolean,
    var albumGain: Double?,
    var albumPeak: Double?,
    var trackGain: Double?,
    var trackPeak: Double?,
    var isRoaming: Boolean,
    var artistsDisplay: String
) {
    companion object
}
