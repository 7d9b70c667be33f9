/*
 * Summarizes the playback state and queue position, with the neighbouring song ids and whether
 * next or previous entries exist.
 */
package cn.lormetro.android.core.ffi

data class PlaybackContext(
    var state: PlaybackState,
    var queueLength: kotlin.Long,
    var currentIndex: kotlin.Long,
    var nextSongId: kotlin.String?,
    var prevSongId: kotlin.String?,
    var hasNext: kotlin.Boolean,
    var hasPrev: kotlin.Boolean,
) {
    companion object
}
