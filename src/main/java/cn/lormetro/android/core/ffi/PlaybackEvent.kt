package cn.lormetro.android.core.ffi

/**
 * positionMs is a UInt, so it is never negative and tops out at 4,294,967,295 ms, about 49.7 days.
 */
data class PlaybackEvent (
    var status: PlaybackEventStatus,
    var songId: String?,
    @get:JvmName("getPositionMs_pVg5ArA")
    var positionMs: UInt,
    var progressPercent: Float,
    var `timestamp`: String
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(status: PlaybackEventStatus, songId: String?, positionMs: Int, progressPercent: Float, timestamp: String, unused: Void?) : this(status, songId, positionMs.toUInt(), progressPercent, timestamp)

    companion object
}
