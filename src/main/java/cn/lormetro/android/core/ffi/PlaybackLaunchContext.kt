/*
 * Carries what starting a track needs: ids, stream URL, request headers, an optional content type
 * hint and optional start position in milliseconds.
 */
package cn.lormetro.android.core.ffi

data class PlaybackLaunchContext (
    var trackId: String,
    var serverId: String,
    var streamUrl: String,
    var headers: List<HttpHeader>,
    var contentTypeHint: String?,
    var startPositionMs: Long?
) {
    companion object
}
