/*
 * Carries a mutable player snapshot: status, song, millisecond position and optional duration,
 * volume, speed, buffering, decode state, progress percent.
 */
package cn.lormetro.android.core.ffi

data class PlaybackState(
    var `status`: PlaybackStatus, 
    var `currentSongId`: kotlin.String?, 
    var `positionMs`: kotlin.Long, 
    var `durationMs`: kotlin.Long?, 
    var `volume`: kotlin.Double, 
    var `speed`: kotlin.Double, 
    var `buffering`: kotlin.Boolean, 
    var `decode`: PlaybackDecodeState, 
    var `progressPercent`: kotlin.Double, 
) {
    companion object
}
