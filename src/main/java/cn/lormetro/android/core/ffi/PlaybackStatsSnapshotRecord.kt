/*
 * Carries play statistics: Long counts, a millisecond played total and a nullable last-played
 * string.
 */
package cn.lormetro.android.core.ffi

data class PlaybackStatsSnapshotRecord(
    var `totalPlayCount`: kotlin.Long, 
    var `completedPlayCount`: kotlin.Long, 
    var `totalPlayedDurationMs`: kotlin.Long, 
    var `uniqueTrackCount`: kotlin.Long, 
    var `lastPlayedAt`: kotlin.String?, 
) {
    companion object
}
