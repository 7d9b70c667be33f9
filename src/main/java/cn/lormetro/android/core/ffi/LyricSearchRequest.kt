package cn.lormetro.android.core.ffi

/**
 * durationMs and limit are unsigned, so negative values cannot be expressed.
 */
data class LyricSearchRequest(
    var songId: kotlin.String,
    var title: kotlin.String,
    var artist: kotlin.String,
    var album: kotlin.String,
    var path: kotlin.String?,
    var durationMs: kotlin.ULong?,
    var source: LyricSearchSource,
    var limit: kotlin.UInt
) {
    companion object
}
