/*
 * Carries a single control-center snapshot as the whole event payload.
 */
package cn.lormetro.android.core.ffi

data class PlaybackControlCenterEvent(
    var snapshot: PlaybackControlCenterSnapshot,
) {
    companion object
}
