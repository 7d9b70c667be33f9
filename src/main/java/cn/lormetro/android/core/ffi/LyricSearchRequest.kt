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
    @get:JvmName("getDurationMs_6VbMDqA")
    var durationMs: kotlin.ULong?,
    var source: LyricSearchSource,
    @get:JvmName("getLimit_pVg5ArA")
    var limit: kotlin.UInt
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(songId: kotlin.String, title: kotlin.String, artist: kotlin.String, album: kotlin.String, path: kotlin.String?, durationMs: Any?, source: LyricSearchSource, limit: Int, unused: Void?) : this(songId, title, artist, album, path, durationMs as ULong?, source, limit.toUInt())

    companion object
}
