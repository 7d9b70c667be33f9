/*
 * Asks to play one song, with an optional stream URL, server and start offset, plus request
 * headers.
 */
package cn.lormetro.android.core.ffi

data class PlayRequest(
    var songId: kotlin.String,
    var streamUrl: kotlin.String?,
    var serverId: kotlin.String?,
    var headers: List<HttpHeader>,
    var startPositionMs: kotlin.Long?,
) {
    companion object
}
