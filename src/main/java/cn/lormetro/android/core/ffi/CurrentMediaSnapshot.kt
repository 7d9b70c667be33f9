/*
 * Holds the current track's metadata in mutable fields; artist and album ids, artwork, duration
 * and the gain and peak values are nullable and may be absent.
 */
package cn.lormetro.android.core.ffi

data class CurrentMediaSnapshot(
    var trackId: String,
    var title: String,
    var artist: String,
    var artistId: String?,
    var album: String,
    var albumId: String?,
    var artworkUri: String?,
    var durationMs: Long?,
    var isFavorite: Boolean,
    var albumGain: Double?,
    var albumPeak: Double?,
    var trackGain: Double?,
    var trackPeak: Double?
) {
    companion object
}
