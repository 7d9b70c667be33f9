package cn.lormetro.android.core.ffi

/**
 * The three HTTP probe limits are nullable UInts. maxConcurrentStrategies is a required signed
 * Int.
 */
data class DiscoveryConfig(
    var autoValidate: Boolean,
    var maxConcurrentStrategies: kotlin.Int,
    var subnet: String?,
    @get:JvmName("getHttpProbeTimeoutMs_0hXNFcg")
    var httpProbeTimeoutMs: kotlin.UInt?,
    @get:JvmName("getHttpProbeConnectTimeoutMs_0hXNFcg")
    var httpProbeConnectTimeoutMs: kotlin.UInt?,
    @get:JvmName("getHttpProbeMaxConcurrent_0hXNFcg")
    var httpProbeMaxConcurrent: kotlin.UInt?,
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(autoValidate: Boolean, maxConcurrentStrategies: kotlin.Int, subnet: String?, httpProbeTimeoutMs: Any?, httpProbeConnectTimeoutMs: Any?, httpProbeMaxConcurrent: Any?, unused: Void?) : this(autoValidate, maxConcurrentStrategies, subnet, httpProbeTimeoutMs as UInt?, httpProbeConnectTimeoutMs as UInt?, httpProbeMaxConcurrent as UInt?)

    companion object
}
