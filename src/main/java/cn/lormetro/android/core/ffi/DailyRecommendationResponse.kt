package cn.lormetro.android.core.ffi

/**
 * refreshCount is a UInt, so it can never hold a negative value.
 */
data class DailyRecommendationResponse(
    var dateKey: String,
    var kind: DailyRecommendationKind,
    var tracks: List<TrackInfo>,
    var albums: List<AlbumInfo>,
    @get:JvmName("getRefreshCount_pVg5ArA")
    var refreshCount: kotlin.UInt,
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(dateKey: String, kind: DailyRecommendationKind, tracks: List<TrackInfo>, albums: List<AlbumInfo>, refreshCount: Int, unused: Void?) : this(dateKey, kind, tracks, albums, refreshCount.toUInt())

    companion object
}
