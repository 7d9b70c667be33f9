/*
 * One page of tracks, a total, whether that total is known, and an optional next-page cursor.
 */
package cn.lormetro.android.core.ffi

data class TracksResponse (
    var items: kotlin.collections.List<TrackInfo>, 
    var total: kotlin.Int, 
    var totalKnown: kotlin.Boolean, 
    var nextCursor: PageCursor?
) {
    companion object
}
