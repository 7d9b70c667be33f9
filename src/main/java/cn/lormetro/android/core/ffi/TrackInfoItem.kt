/*
 * Pairs a track id with its track info, which may be null.
 */
package cn.lormetro.android.core.ffi

data class TrackInfoItem (
    var trackId: kotlin.String, 
    var trackInfo: TrackInfo?
) {
    companion object
}
