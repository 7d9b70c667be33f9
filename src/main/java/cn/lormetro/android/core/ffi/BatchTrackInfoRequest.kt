/*
 * Mutable data holder carrying a list of track ID strings for one batch request.
 */
package cn.lormetro.android.core.ffi

data class BatchTrackInfoRequest(
    var trackIds: List<kotlin.String>
) {
    companion object
}
