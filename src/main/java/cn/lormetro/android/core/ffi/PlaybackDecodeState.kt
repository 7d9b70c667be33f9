/*
 * Records the decode path used, the backend's name and an optional fallback reason.
 */
package cn.lormetro.android.core.ffi

data class PlaybackDecodeState (
    var path: PlaybackDecodePath,
    var backendName: String,
    var fallbackReason: PlaybackDecodeFallbackReason?
) {
    companion object
}
