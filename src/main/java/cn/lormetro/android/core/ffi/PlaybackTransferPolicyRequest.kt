/*
 * Inputs for a playback transfer policy check, where hostAudioQuality may be null.
 */
package cn.lormetro.android.core.ffi

data class PlaybackTransferPolicyRequest(
    var networkCostClass: NetworkCostClass,
    var transportKind: PlaybackTransportKind,
    var hostAudioQuality: TransferAudioQuality?
) {
    companion object
}
