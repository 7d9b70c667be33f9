/*
 * Holds one play-history record: server, song, album and artist details, milliseconds played
 * versus an optional track length, a completion flag, and the play time as text.
 */
package cn.lormetro.android.core.ffi

data class PlayHistoryEntryRecord(
    var id: Long,
    var serverId: kotlin.String,
    var libraryId: kotlin.String?,
    var songId: kotlin.String,
    var songTitle: kotlin.String,
    var artistName: kotlin.String,
    var albumName: kotlin.String,
    var albumId: kotlin.String?,
    var thumbnailUrl: kotlin.String?,
    var playedDurationMs: kotlin.Long,
    var trackDurationMs: kotlin.Long?,
    var completed: kotlin.Boolean,
    var playedAt: kotlin.String,
) {
    companion object
}
