package cn.lormetro.android.core.ffi

/**
 * The three HTTP probe limits are nullable UInts. maxConcurrentStrategies is a required signed
 * Int.
 */
data class DiscoveryConfig(
    var autoValidate: Boolean,
    var maxConcurrentStrategies: kotlin.Int,
    var subnet: String?,
    var httpProbeTimeoutMs: kotlin.UInt?,
    var httpProbeConnectTimeoutMs: kotlin.UInt?,
    var httpProbeMaxConcurrent: kotlin.UInt?,
) {
    companion object
}
