/*
 * Pairs a playback control-center snapshot with a host playback window, which may be null.
 */
package cn.lormetro.android.core.ffi

data class HostPlaybackWindowSyncResult(
    var snapshot: PlaybackControlCenterSnapshot,
    var window: HostPlaybackWindow?,
) {
    companion object
}
