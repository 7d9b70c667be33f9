package cn.lormetro.android.core.ffi

/**
 * Equality also compares the nested endpoint. latencyMs is unsigned and nullable.
 */
public data class EndpointHealthInfo(
    public var endpoint: EndpointInfo,
    public var status: EndpointHealthStatus,
    public var latencyMs: UInt?,
    public var errorMessage: kotlin.String?,
    public var checkedAt: kotlin.String?,
) {
    public companion object
}
