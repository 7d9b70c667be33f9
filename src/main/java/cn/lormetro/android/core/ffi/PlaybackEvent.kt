package cn.lormetro.android.core.ffi

/**
 * positionMs is a UInt, so it is never negative and tops out at 4,294,967,295 ms, about 49.7 days.
 */
data class PlaybackEvent (
    var status: PlaybackEventStatus,
    var songId: String?,
    var positionMs: UInt,
    var progressPercent: Float,
    var `timestamp`: String
) {
    companion object
}
