package cn.lormetro.android.core.ffi

/**
 * Equality also compares the nested endpoint. latencyMs is unsigned and nullable.
 */
public data class EndpointHealthInfo(
    public var endpoint: EndpointInfo,
    public var status: EndpointHealthStatus,
    @get:JvmName("getLatencyMs_0hXNFcg")
    public var latencyMs: UInt?,
    public var errorMessage: kotlin.String?,
    public var checkedAt: kotlin.String?,
) {
    // For the converter written in Java, which passes latencyMs boxed and a trailing null.
    constructor(endpoint: EndpointInfo, status: EndpointHealthStatus, latencyMs: Any?, errorMessage: kotlin.String?, checkedAt: kotlin.String?, unused: Void?) : this(endpoint, status, latencyMs as UInt?, errorMessage, checkedAt)

    public companion object
}
