/*
 * Holds the result of a playback transfer policy check as seven mutable properties.
 */
package cn.lormetro.android.core.ffi

data class PlaybackTransferPolicyDecision(
    var networkCostClass: NetworkCostClass,
    var allowsPlayback: Boolean,
    var requiresUserConfirmation: Boolean,
    var effectiveAudioQuality: TransferAudioQuality,
    var shouldPreferCellularEndpoint: Boolean,
    var allowsPrefetch: Boolean,
    var allowsAuxiliaryRequests: Boolean
) {
    /**
     * An empty companion lets extension members be called on the type itself.
     */
    companion object
}
