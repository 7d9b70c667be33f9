/*
 * Describes a track kept for offline playback: its local file, source URL, metadata and
 * availability status.
 */
package cn.lormetro.android.core.ffi

/**
 * Library, artist, album, duration and cover art may be null, while every other field is non-null.
 */
data class OfflinePlayableItem (
    var itemId: String, 
    var serverId: String, 
    var libraryId: String?, 
    var filePath: String, 
    var fileUrl: String, 
    var fileSizeBytes: Long, 
    var lastAccessedAt: String, 
    var updatedAt: String, 
    var title: String, 
    var artist: String?, 
    var album: String?, 
    var durationMs: Long?, 
    var coverArtUrl: String?, 
    var availabilityStatus: OfflineAvailabilityStatus
) {
    companion object
}
