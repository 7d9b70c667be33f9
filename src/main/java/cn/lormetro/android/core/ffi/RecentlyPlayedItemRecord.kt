/*
 * One recently played song with its names, nullable library and album ids, last play time and play
 * totals.
 */
package cn.lormetro.android.core.ffi

data class RecentlyPlayedItemRecord(
    var libraryId: String?,
    var songId: String,
    var songTitle: String,
    var artistName: String,
    var albumName: String,
    var albumId: String?,
    var thumbnailUrl: String?,
    var lastPlayedAt: String,
    var playCount: Long,
    var totalPlayedDurationMs: Long
) {
    companion object
}
