package cn.lormetro.android.core.ffi

/**
 * refreshCount is a UInt, so it can never hold a negative value.
 */
data class DailyRecommendationResponse(
    var dateKey: String,
    var kind: DailyRecommendationKind,
    var tracks: List<TrackInfo>,
    var albums: List<AlbumInfo>,
    var refreshCount: kotlin.UInt,
) {
    companion object
}
