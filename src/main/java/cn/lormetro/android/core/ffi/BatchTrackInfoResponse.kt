/*
 * Mutable data holder carrying the TrackInfoItem entries that a batch track lookup returns.
 */
package cn.lormetro.android.core.ffi

data class BatchTrackInfoResponse(
    var tracks: List<TrackInfoItem>
) {
    companion object
}
